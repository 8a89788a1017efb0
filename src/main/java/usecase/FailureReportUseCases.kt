package usecase

import app.api4.PlantImageApi
import app.settings.api.SettingsRepository
import de.telnevio.apps.android.core.ApiResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.entity.PlantImage
import de.telnevio.domain.plants.interactors.GetStakeholderUseCase
import de.telnevio.sdk.entity.DeviceDetails
import de.telnevio.sdk.entity.GarreLix
import de.telnevio.sdk.repository.GarreLixRepository
import de.telnevio.sdk.repository.PlantDevicesRepository

/** The SDK's result in the app's form; the SDK's reason is kept by name where the app knows it. */
private fun <T> de.telnevio.sdk.Result<T>.toApiResult(): ApiResult<T> = when (this) {
    is de.telnevio.sdk.Success -> Success(value)
    is de.telnevio.sdk.Error -> Error(
        Error.Reason.values().firstOrNull { it.name == reason.name } ?: Error.Reason.UNKNOWN, throwable, code,
    )
}

/** A plant whose logs the failure report lists. */
class LogPlant(val plantId: String, val name: String, val imageLink: String)

/** The plants for the failure report: the user's plants whose name contains the query, with their small image. */
class FailureReportPlantsUseCase(
    private val plants: SettingsRepository,
    private val images: PlantImageApi,
) {
    operator fun invoke(query: String?): ApiResult<List<LogPlant>> =
        when (val result = plants.observeFlag(false)) {
            is Success -> Success(
                result.value
                    .filter { query.isNullOrEmpty() || it.name.contains(query, ignoreCase = true) }
                    .map { plant ->
                        val image = (images.getPlantImages(plant.plantId) as? Success)?.value
                            ?.plantImagesList?.find { it.imageType == PlantImage.ImageType.SMALL }
                        LogPlant(plant.plantId, plant.name, image?.let { it.imageUrl.ifEmpty { it.imageId } } ?: "")
                    },
            )
            is Error -> result
        }
}

/** A plant's logs from a date on (monitoring/v1/plants/{id}/logs), all of them, not only pending ones. */
class GarreLixSource(private val repository: GarreLixRepository) {
    fun getGarreLix(plantId: String, fromDate: String, lang: String): ApiResult<GarreLix> =
        repository.getGarreLix(plantId, fromDate, false, lang).toApiResult()
}

/** The plant owner's name and phone, as the plant profile shows it. */
class SolroLioSource(private val stakeholders: GetStakeholderUseCase) {
    fun getSolroLio(plantId: String, refresh: Boolean): ApiResult<String> = try {
        Success(stakeholders.getStakeholder(plantId, refresh).blockingGet())
    } catch (e: Exception) {
        Error(Error.Reason.UNKNOWN, e.cause ?: e)
    }
}

class SolroLioUseCase(val repository: SolroLioSource)

/** The failure report's logs and the plants' owners. */
class LogRepository(val repository: GarreLixSource, val profileUseCase: SolroLioUseCase)

/** A device's details (monitoring device data). */
class DeviceDetailsSource(private val devices: PlantDevicesRepository) {
    fun getDeviceDetails(deviceId: String): ApiResult<DeviceDetails> = devices.getDevice(deviceId).toApiResult()
}

/** The device details of a tapped log. */
class ClockUseCase(val repository: DeviceDetailsSource)
