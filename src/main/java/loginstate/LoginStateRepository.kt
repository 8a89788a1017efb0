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
    val events: LoginEvents = LoginEvents()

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

/**
 * The sign-in's events: a shared flow (buffer of 8) that the activity sends into without
 * suspending; [trySend] is [tryEmit], which drops the event when the buffer is full.
 */
class LoginEvents private constructor(
    private val flow: MutableSharedFlow<LoginEvent>,
) : MutableSharedFlow<LoginEvent> by flow {
    constructor() : this(MutableSharedFlow(extraBufferCapacity = 8))

    fun trySend(event: LoginEvent): Boolean = flow.tryEmit(event)
}
