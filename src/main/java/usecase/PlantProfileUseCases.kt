package usecase

import app.measure.Address2
import app.measure.PlantEntity
import app.measure.ValueRange
import de.telnevio.apps.android.core.ApiResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.Success
import de.telnevio.domain.plants.interactors.GetDevicesUseCase
import de.telnevio.domain.plants.interactors.GetPlantByIdUseCase
import de.telnevio.domain.plants.interactors.GetStakeholderUseCase
import io.reactivex.Single

/**
 * The plant profile's data as the profile view model asks for it (suspending, as an ApiResult),
 * from the plant use cases of the domain layer. Each call blocks on the use case's Single, so the
 * caller runs it off the main thread; a failed Single becomes an Error with its throwable.
 */
private fun <T> Single<T>.toApiResult(): ApiResult<T> =
    try {
        Success(blockingGet())
    } catch (e: Exception) {
        Error(Error.Reason.UNKNOWN, (e.cause ?: e))
    }

/** The plant with its installation (power values, start-up) and address. */
class PlantProfileUseCase(private val getPlantById: GetPlantByIdUseCase) {
    suspend fun getPlant(plantId: String): ApiResult<PlantEntity> =
        when (val result = getPlantById.getPlantById(plantId, true).toApiResult()) {
            is Success -> result.value.let { plant ->
                Success(
                    PlantEntity(
                        plant.plantId,
                        plant.plantName,
                        ValueRange(plant.installation.dcPowerInputMax, plant.installation.peakPower, plant.installation.startUpUtc),
                        Address2(
                            plant.location.name, plant.location.plantId, plant.location.city,
                            plant.location.street, plant.location.streetNo, plant.location.zipCode,
                        ),
                        plant.smallImageLink,
                        plant.largeImageLink,
                    )
                )
            }
            is Error -> result
        }
}

/** The plant operator's name. */
class OperatorUseCase(private val getStakeholder: GetStakeholderUseCase) {
    suspend fun getStakeholder(plantId: String): ApiResult<String> = getStakeholder.getStakeholder(plantId, true).toApiResult()
}

/** The model names of the plant's devices, one per device. */
class DeviceModelsUseCase(private val getDevices: GetDevicesUseCase) {
    suspend fun getDeviceModels(plantId: String): ApiResult<List<String>> = getDevices.getDevices(plantId, true).toApiResult()
}
