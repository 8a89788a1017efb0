/*
 * Stops tracking for every framework except Firebase during logout.
 */
package de.telnevio.domain.login

import de.telnevio.domain.tracking.entity.event_tracking.TrackingFramework

internal suspend fun LogoutUseCase.untrackNonFirebaseFrameworks() {
    // The filtered enum entries are spread as varargs.
    sessionStore.untrackFrameworks(
        *TrackingFramework.entries.filter { it != TrackingFramework.Firebase }.toTypedArray()
    )
}
