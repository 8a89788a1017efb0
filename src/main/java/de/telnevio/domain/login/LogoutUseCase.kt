/*
 * Logs out through the token store's logout flow, running untrackNonFirebaseFrameworks at the
 * start of each collection, before the logout emits anything.
 */
package de.telnevio.domain.login

import auth.UserTokenStore
import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import tracking3.TrackingRepository

/**
 * Ends the session.
 */
internal class LogoutUseCase(tokenStore: UserTokenStore, trackingRepository: TrackingRepository) {
    val authRepository: UserTokenStore = tokenStore
    val sessionStore: TrackingRepository = trackingRepository

    /**
     * Nothing runs until the returned flow is collected; each new collection repeats both steps.
     */
    operator fun invoke(): Flow<Resource<Unit>> = authRepository.logout()
        .onStart { untrackNonFirebaseFrameworks() }
}
