/*
 * Wraps the mapped body of a detailed error response in Success, or returns an unexpected-result
 * Error.
 */
package app.api

import network.ApiResponse
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.api.data.network.model.ApiDetailedError
import de.telnevio.apps.android.api.data.network.model.map
import de.telnevio.apps.android.core.Error

/**
 * A null body, or null from map(), reaches the Error.
 */
internal fun ApiResponse<ApiDetailedError?>.map() =
    body?.map()?.let(::Success)
        ?: Error(
            reason = Error.Reason.UNEXPECTED_API_RESULT,
            cause = Throwable("ApiDetailedError is null"),
            -1,
        )
