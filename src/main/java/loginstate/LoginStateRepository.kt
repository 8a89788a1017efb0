package loginstate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The sign-in's shared state: [events] from the activity (redirects, login clicks) to the view
 * model, and the challenges of sign-in requests ([store] keeps them, [errors] hands each to the
 * activity, which opens the sign-in page with it).
 */
class LoginStateRepository {
    val events: MutableSharedFlow<LoginEvent> = MutableSharedFlow(extraBufferCapacity = 8)

    private val challenges = MutableSharedFlow<String>(extraBufferCapacity = 1)

    val errors: Flow<String> = challenges.asSharedFlow()

    val store = ChallengeSink()

    inner class ChallengeSink {
        /** A new sign-in request with this (encoded) challenge as its state. */
        fun save(challenge: String) {
            challenges.tryEmit(challenge)
        }
    }
}
