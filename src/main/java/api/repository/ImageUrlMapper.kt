package api.repository

import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.ApiResult as AppResult
import network.ApiResponse
import network.raw

class ImageUrlMapper : (ApiResponse<*>) -> AppResult<String> {

    override fun invoke(response: ApiResponse<*>): AppResult<String> {
        // The image id is the part of the Location header after "images/"
        val imageId = response.raw.headers["Location"]?.split("images/")?.lastOrNull() ?: ""
        return Success(imageId)
    }
}
