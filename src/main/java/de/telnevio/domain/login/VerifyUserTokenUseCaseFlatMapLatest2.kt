/*
 * Applies the verified token result: an error limits tracking and is passed on, while success
 * enables every framework and then follows the current user's loading state; Loading and Empty
 * pass through.
 */
package de.telnevio.domain.login

import app.apierror.Resource
import de.telnevio.domain.tracking.entity.event_tracking.TrackingFramework
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal suspend fun VerifyUserTokenUseCase.applyTokenResource(tokenResource: Resource<Unit>): Flow<Resource<Unit>> =
	when (tokenResource) {
		is Resource.Error -> {
			// Every tracking framework except Firebase is turned off
			sessionStore.untrackFrameworks(*TrackingFramework.entries
				.filter { it != TrackingFramework.Firebase }
				.toTypedArray())
			flowOf(tokenResource)
		}

		is Resource.Success -> {
			sessionStore.trackAllFrameworks()
			// Tracking is enabled before the user flow is collected.
			readCurrentUser(tokenResource)
		}

		is Resource.Loading, is Resource.Empty -> flowOf(tokenResource)
	}
