/*
 * Wraps the mapped guidelines body in Success, returning an unexpected-result Error when nothing
 * comes back.
 */
package app.api

import network.ApiResponse
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.api.data.network.model.ApiGuidelines
import de.telnevio.apps.android.api.data.network.model.map
import de.telnevio.apps.android.core.Error

internal fun ApiResponse<ApiGuidelines?>.map() =
    body?.map()?.let {
        // Runs only for a non-null mapped body.
        Success(it)
    } ?: Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiGuidelines is null"), -1)
