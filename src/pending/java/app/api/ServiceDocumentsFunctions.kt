/*
 * Maps a service documents response to Success with its converted body, or to an unexpected-result
 * Error.
 */
package app.api

import network.ApiResponse
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.api.data.network.model.ApiServiceDocuments
import de.telnevio.apps.android.api.data.network.model.map
import de.telnevio.apps.android.core.Error

internal fun ApiResponse<ApiServiceDocuments?>.map() =
    body?.map()?.let {
        // Taken on a null body or a null mapped value.
        Success(it)
    } ?: Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiServiceDocuments is null"), -1)
