package api.repository

import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.ApiResult
import network.ApiResponse
import network.raw

class ImageUrlMapper : (ApiResponse<*>) -> ApiResult<String> {

    override fun invoke(response: ApiResponse<*>): ApiResult<String> {
        // The image id is the part of the Location header after "images/"
        val imageId = response.raw.headers["Location"]?.split("images/")?.lastOrNull() ?: ""
        return Success(imageId)
    }
}
