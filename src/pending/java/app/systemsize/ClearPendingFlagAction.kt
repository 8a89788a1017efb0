/*
 * Runs on each focus change and clears the view model's pending flag once focus is reported
 * cleared. It never sets the flag to true.
 */
package app.systemsize

import androidx.compose.ui.focus.FocusState
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.EldeTorSystemSizeCallbacks
import focus.isFocusCleared

class ClearPendingFlagAction(
    val host: EldeTorSystemSizeCallbacks,
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        // focused holds the result of isFocusCleared, so true means focus was cleared.
        val focused = isFocusCleared(focusState)
        // Atomically keeps the flag set only while the check above reports false.
        host.fragment.viewModel.value.pendingFlag.run {
            // A failed compareAndSet means the flag changed since it was read, so the loop reads
            // it again and retries. Example: old true and focused true stores false, while focused
            // false stores old unchanged.
            while (true) {
                val old = value
                if (compareAndSet(old, old && !focused)) return
            }
        }
    }
}
