/*
 * Fetches a plant's images through the monitoring service and maps them into a PlantImages entity
 * inside an ApiResult. executeCall runs the call, and its mapper rejects a null body, or a plant
 * that is null or has an empty id, with UNEXPECTED_API_RESULT and code -1. Images without an id
 * are dropped, and each kept image gets a URL built from the monitoring service base URL.
 */
package api.repository

import de.telnevio.sdk.rest.MonitoringApiService
import app.api4.PlantImageApi
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.api.data.network.service.monitoring.plant.model.image.ApiPlantImageType
import de.telnevio.apps.android.core.entity.PlantImage
import de.telnevio.apps.android.core.entity.PlantImages
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.api.ApiClient

@Deprecated("")
class PlantImagesRepository : ApiResultMapper(), PlantImageApi {

    /**
     * Must be assigned before getPlantImages runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var service: MonitoringApiService

    override fun getPlantImages(plantId: String): AppResult<PlantImages> =
        executeCall({ service.getPlantImages(plantId).execute() }) { response ->
            val data = response.b
            if (data == null)
                Error(
                    Error.Reason.UNEXPECTED_API_RESULT,
                    Throwable("ApiProfitabilityCalculation is null."),
                    -1
                )
            else if (data.plant == null || data.plant?.plantId?.isEmpty() == true)
                // Only an empty plant id is rejected; a present plant whose plantId is null passes
                // and is reported with an empty id.
                Error(
                    Error.Reason.UNEXPECTED_API_RESULT,
                    Throwable("Some required fields of a stakeholders response are null, empty or missed"),
                    -1
                )
            else
                Success(
                    PlantImages(
                        data.plant?.plantId ?: "",
                        data.images?.mapNotNull { image ->
                            if (image.imageId.isNullOrEmpty()) {
                                // Images with a null or empty id are skipped instead of failing
                                // the whole response; a null images list gives an empty list.
                                null
                            } else {
                                // The URL is the monitoring base URL joined with
                                // v1/plants/<plantId>/images/<imageId> without an added separator,
                                // e.g. plant p1 and image i9 give the base followed by
                                // v1/plants/p1/images/i9.
                                PlantImage(
                                    image.imageId,
                                    when (image.imageType) {
                                        // Only PortalProfileSmall maps to SMALL; every other type,
                                        // including null, becomes LARGE.
                                        ApiPlantImageType.PortalProfileSmall -> PlantImage.ImageType.SMALL
                                        else -> PlantImage.ImageType.LARGE
                                    },
                                    image.title ?: "",
                                    image.subtitle ?: "",
                                    ApiClient.getServiceUrl("monitoring", false) + "v1/plants/${data.plant?.plantId}/images/${image.imageId}",
                                )
                            }
                        } ?: listOf()
                    )
                )
        }
}
