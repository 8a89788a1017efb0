/*
 * Fetches a plant's image list with a blocking Retrofit call and turns each usable entry into a
 * PlantImage whose URL points at the backend's image path for that plant. getPlantImagesList
 * checks connectivity before anything else. The Call extension maps exceptions and non-2xx
 * responses to Error results. parseSuccessfulResponse validates the plant id and builds the list.
 * Nothing is cached.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Error.Reason.API_MODEL_PARSING
import de.telnevio.sdk.Error.Reason.NO_INTERNET
import de.telnevio.sdk.Error.Reason.SERVER_CONNECTION
import de.telnevio.sdk.Error.Reason.UNEXPECTED_API_RESULT
import de.telnevio.sdk.Error.Reason.UNKNOWN
import de.telnevio.sdk.Result
import de.telnevio.sdk.SMA
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.PlantImage
import de.telnevio.sdk.entity.PlantImage.ImageType.LARGE
import de.telnevio.sdk.entity.PlantImage.ImageType.SMALL
import de.telnevio.sdk.entity.PlantImages
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.PlantImagesApiService
import de.telnevio.sdk.rest.model.ApiPlantImages
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Response

internal class PlantImagesRepositoryImpl constructor(
    private val connectivity: Connectivity,
    private val plantImagesApiService: PlantImagesApiService
) : PlantImagesRepository {

    override fun getPlantImagesList(plantId: String): Result<PlantImages> {
        return when {
            connectivity.isConnectedToInternet() -> {
                plantImagesApiService.getPlantImagesList(plantId).getPlantImages(plantId)
            }
            else -> {
                Error(NO_INTERNET, Throwable("No internet connection"))
            }
        }
    }

    /**
     * Timeouts and unknown hosts become SERVER_CONNECTION, Gson failures become API_MODEL_PARSING
     * and other exceptions become UNKNOWN. Non-2xx responses go through parseApiError.
     */
    private fun Call<ApiPlantImages?>.getPlantImages(plantId: String): Result<PlantImages> {
        return try {
            val response = execute()
            when (response.isSuccessful) {
                true -> parseSuccessfulResponse(response)
                false -> response.parseApiError()
            }
        } catch (e: Exception) {
            when (e) {
                is SocketTimeoutException, is UnknownHostException -> Error(SERVER_CONNECTION, e)
                is JsonParseException -> Error(API_MODEL_PARSING, e)
                else -> Error(reason = UNKNOWN, throwable = e)
            }
        }
    }

    private fun parseSuccessfulResponse(response: Response<ApiPlantImages?>): Result<PlantImages> {
        val apiPlantImages = response.body() ?: return Error(
            reason = UNEXPECTED_API_RESULT, throwable = Throwable("ApiProfitabilityCalculation is null.")
        )

        val plant = apiPlantImages.plant
        // A missing plant block and a null or empty plantId both end here with
        // UNEXPECTED_API_RESULT, because plant?.plantId is null when plant is null.
        if (plant?.plantId.isNullOrEmpty()) return Error(
            reason = UNEXPECTED_API_RESULT,
            throwable = Throwable("Some required fields of a stakeholders response are null, empty or missed")
        )

        // Entries without an imageId are dropped rather than failing the whole result. A null
        // images list gives an empty list.
        val images: List<PlantImage> = apiPlantImages.images?.mapNotNull {
            if (it.imageId.isNullOrEmpty()) return@mapNotNull null

            PlantImage(
                imageId = it.imageId,
                imageType = when (it.imageType) {
                    "PortalProfileSmall" -> {
                        SMALL
                    }
                    else -> {
                        LARGE
                    }
                },
                title = it.title ?: "",
                subtitle = it.subtitle ?: "",
                imageUrl = "${SMA.backend.baseUrl}monitoring/v1/plants/${plant.plantId}/images/${it.imageId}"
            )
        } ?: emptyList()
        return Success(PlantImages(plant.plantId, images))
    }
}
