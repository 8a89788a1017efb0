/*
 * Maps an upload response to Success(true) after deleting the local file. The response is never
 * read, so every response passed in reports success.
 */
package api.repository

import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.ApiResult
import network.ApiResponse
import java.io.File

class DeleteFileCallback(private val file: File) : Function1<ApiResponse<Unit>, ApiResult<Boolean>> {
    override fun invoke(response: ApiResponse<Unit>): ApiResult<Boolean> {
        file.delete()
        return Success(true)
    }
}
