package de.telnevio.data.plants.repository

import app.api4.PlantImageApi
import app.api4.PlantInfoApi
import app.measure.Address2
import app.measure.PlantEntity
import app.measure.PlantIdentity
import app.measure.ValueRange
import app.settings.api.SettingsRepository
import de.telnevio.apps.android.core.ApiResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.entity.PlantImage
import de.telnevio.apps.android.core.entity.PlantImages
import de.telnevio.apps.android.core.entity.Product
import de.telnevio.domain.plants.repository.PlantsRepository
import de.telnevio.sdk.entity.CurrentEnergyBalance
import de.telnevio.sdk.repository.EnergyBalanceRepository
import de.telnevio.sdk.repository.PlantImagesRepository

/*
 * The plant list's sources (GetPlantsUseCase: SettingsRepository, PlantInfoApi, PlantImageApi) over
 * the monitoring layer this tree builds: the domain PlantsRepository (PlantsRepositoryImp over the
 * SDK's plant repositories) and the SDK's energy balance and plant image repositories.
 */

/** A failure of the SDK or of a Single as the app's ApiResult error. */
private fun Throwable.toError(): Error = Error(Error.Reason.UNEXPECTED_API_RESULT, this)

private fun de.telnevio.sdk.Error.toAppError(): Error = Error(
    when (reason) {
        de.telnevio.sdk.Error.Reason.NO_INTERNET, de.telnevio.sdk.Error.Reason.SERVER_CONNECTION -> Error.Reason.SERVER_CONNECTION
        de.telnevio.sdk.Error.Reason.UNAUTHORIZED -> Error.Reason.UNAUTHORIZED
        de.telnevio.sdk.Error.Reason.API_MODEL_PARSING -> Error.Reason.API_MODEL_PARSING
        else -> Error.Reason.UNEXPECTED_API_RESULT
    },
    throwable,
)

/** The user's plants, each plant's installation (power, start-up), address and owner. */
internal class PlantsSettingsRepository(private val plants: PlantsRepository) : SettingsRepository {

    /** The user's plants (name and id); refresh asks the backend again. */
    override fun observeFlag(refresh: Boolean): ApiResult<List<PlantIdentity>> =
        try {
            Success(plants.getOnlyUserPlants("", refresh).blockingGet().map { PlantIdentity(it.name, it.plantId) })
        } catch (e: RuntimeException) {
            e.toError()
        }

    /** min: the DC input maximum (W), max: the peak power (W), unit: the start-up date. */
    override fun readState(id: String): ValueRange =
        plants.getPlantsInstallation(id).let { ValueRange(it.dcPowerInputMax, it.peakPower, it.startUpUtc) }

    override fun createRequest(id: String): Address2 =
        plants.getPlantsLocation(id).let { Address2(it.name, it.plantId, it.city, it.street, it.streetNo, it.zipCode) }

    /** The plant owner's name. */
    override fun loadSetting(id: String, forceRefresh: Boolean): ApiResult<String> =
        try {
            Success(plants.getStakeholderName(id, forceRefresh).blockingGet())
        } catch (e: RuntimeException) {
            e.toError()
        }

    /** One plant with its installation and address. */
    override fun observeStatus(id: String): ApiResult<PlantEntity> =
        try {
            val plant = plants.getPlant(id, false).blockingGet()
            Success(PlantEntity(plant.plantId, plant.plantName, readState(id), createRequest(id), plant.smallImageLink, plant.largeImageLink))
        } catch (e: RuntimeException) {
            e.toError()
        }

    /** The plants whose id is [id] (all plants for an empty id), with installation and address. */
    override fun observeValue(id: String?): ApiResult<List<PlantEntity>> =
        when (val list = observeFlag(true)) {
            is Success -> Success(
                list.value.filter { id.isNullOrEmpty() || it.plantId == id }
                    .map { PlantEntity(it.plantId, it.name, readState(it.plantId), createRequest(it.plantId)) },
            )
            else -> list as Error
        }

    /**
     * The plant's devices as products: the monitoring layer in the build gives device names only
     * (GetDevicesUseCase), so this answers with an error.
     */
    override fun observeError(id: String): ApiResult<List<Product>> =
        Error(Error.Reason.NOT_FOUND, UnsupportedOperationException("devices as products need the pending plant device API"))
}

/** The plant's most recent energy balance (monitoring/v1/plants/{id}/measurements/sets/energyBalance/recent). */
internal class EnergyBalancePlantInfo(private val energyBalance: EnergyBalanceRepository) : PlantInfoApi {
    override fun getPlantInfo(plantId: String): ApiResult<CurrentEnergyBalance> =
        when (val result = energyBalance.getRecentEnergyBalance(plantId, true)) {
            is de.telnevio.sdk.Success -> Success(result.value)
            is de.telnevio.sdk.Error -> result.toAppError()
        }
}

/** The plant's images (small and large profile image) from the monitoring service. */
internal class MonitoringPlantImages(private val images: PlantImagesRepository) : PlantImageApi {
    override fun getPlantImages(plantId: String): ApiResult<PlantImages> =
        when (val result = images.getPlantImagesList(plantId)) {
            is de.telnevio.sdk.Success -> Success(
                PlantImages(
                    result.value.plantId,
                    result.value.plantImagesList.map {
                        PlantImage(
                            it.imageId,
                            if (it.imageType == de.telnevio.sdk.entity.PlantImage.ImageType.SMALL) PlantImage.ImageType.SMALL else PlantImage.ImageType.LARGE,
                            it.title,
                            it.subtitle,
                            it.imageUrl,
                        )
                    },
                ),
            )
            is de.telnevio.sdk.Error -> result.toAppError()
        }
}
