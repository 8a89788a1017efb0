package entry

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Shared between the entry screens and EntryActivity: view models send targets through
 * [navigator], the activity collects [navigationTargets] and hands each to its [Navigator].
 */
class EntryViewModelState {
    private val targets = Channel<NavigationTarget>(Channel.UNLIMITED)

    val navigationTargets: Flow<NavigationTarget> = targets.receiveAsFlow()

    val navigator = TargetSender()

    inner class TargetSender {
        fun navigate(target: NavigationTarget) {
            targets.trySend(target)
        }
    }
}
