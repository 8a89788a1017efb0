/*
 * Turns a raw download response into a result that holds an input stream over the response body,
 * or into an error when the body is missing.
 */
package api.repository

import network.ApiResponse
import network.body
import okhttp3.ResponseBody as ResponseBodyText
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.ApiResult
import de.telnevio.apps.android.core.Error
import java.io.InputStream

internal class FileStreamMapper : (ApiResponse<ResponseBodyText>) -> ApiResult<InputStream> {
	override fun invoke(response: ApiResponse<ResponseBodyText>): ApiResult<InputStream> {
		// A missing body yields an UNEXPECTED_API_RESULT error with code -1.
		val body = response.body ?: return Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("File input stream is null"), -1)
		return Success(body.source().inputStream())
	}
}
