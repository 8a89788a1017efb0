/*
 * Implements SettingsRepository over several plant APIs, turning their records into app entities
 * and memoizing them in the shared RepositoryCache. observeValue rebuilds the plantsById cache,
 * and observeStatus reads from it before falling back to a list fetch. Device lists and owner
 * names are cached per plant id. readState and createRequest turn API failures into EMPTY values,
 * so building a plant entity does not fail when those sub-requests fail.
 */
package app.plant

import de.telnevio.apps.android.core.Success
import app.api4.DeviceApi
import app.api4.PlantConfigApi
import app.api4.PlantDataApi
import app.api4.PlantFlagApi
import app.api4.PlantImageApi
import app.api4.StakeholderApi
import app.cache.RepositoryCache
import app.list.DateTimeFormatUtils
import app.measure.Address2
import app.measure.PlantEntity
import app.measure.PlantIdentity
import app.measure.ValueRange
import app.settings.api.SettingsRepository
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.PlantImage
import de.telnevio.apps.android.core.entity.Product
import de.telnevio.apps.android.core.entity.StakeholderType

class PlantRepository(
    val plantStakeholdersApi: PlantFlagApi,
    val plantCache: PlantDataApi,
    val plantLocationApi: PlantConfigApi,
    val plantStakeholderApi: StakeholderApi,
    val plantDeviceApi: DeviceApi,
    val plantImageApi: PlantImageApi,
    val repositoryCache: RepositoryCache
) : SettingsRepository {
    override fun observeFlag(refresh: Boolean): AppResult<List<PlantIdentity>> {
        // Only the refresh flag is passed through; each returned record becomes a PlantIdentity of
        // its name and id.
        return plantStakeholdersApi.setPlantFlag(plantId = "", refresh = refresh).map { result ->
            result.map { PlantIdentity(it.plantName, it.plantId) }
        }
    }

    /**
     * Always refreshes, and builds each entity with its own data, config and image requests, so a
     * list of N plants costs 3N extra calls.
     */
    override fun observeValue(plantId: String?): AppResult<List<PlantEntity>> {
        return plantStakeholdersApi.setPlantFlag(plantId, refresh = true).map { result ->
            result.map { plant ->
                PlantEntity(
                    plantName = plant.plantName,
                    plantId = plant.plantId,
                    state = readState(plant.plantId),
                    address = createRequest(plant.plantId),
                    // Prefer the large image's URL, fall back to its id
                    image = plantImageApi.getPlantImages(plant.plantId)
                        .fold(onSuccess = { images ->
                            images.plantImagesList.find { it.imageType == PlantImage.ImageType.LARGE }
                                ?.let { it.imageId to it.imageUrl } ?: ("" to "")
                        },
                            { _, _ -> "" to "" })
                        .let { (imageId, imageUrl) -> imageUrl.ifEmpty { imageId } }
                )
            }
        }.also { result ->
            if (result is Success) {
                // Clearing before refilling drops plants that are no longer returned; this runs
                // only on Success, so a failed fetch keeps the old cache.
                with(repositoryCache) {
                    plantsById.clear()
                    // With duplicate plant ids, the last entity wins.
                    result.value.forEach { plantsById.put(it.plantId, it) }
                }
            }
        }
    }

    override fun observeStatus(plantId: String): AppResult<PlantEntity> {
        // A cache hit returns at once with no request, possibly holding the image that
        // observeValue filled in.
        val cachedValue: PlantEntity? = repositoryCache.plantsById[plantId]
        return if (cachedValue != null) {
            Success(cachedValue)
        } else {
            // On a miss, the list is read without refresh and searched by id; the entity built
            // here gets no image argument.
            when (val result = plantStakeholdersApi.setPlantFlag("", refresh = false)) {
                is Success -> result.value.find { it.plantId == plantId }?.let { plant ->
                    Success(PlantEntity(
                        plantId = plant.plantId,
                        plantName = plant.plantName,
                        state = readState(plant.plantId),
                        address = createRequest(plantId = plant.plantId),
                    ).apply {
                        // The entity is cached under the requested id before it is wrapped, so
                        // later calls hit the cache.
                        repositoryCache.plantsById[plantId] = this
                    })
                } ?: Error(
                    Error.Reason.UNEXPECTED_API_RESULT,
                    Throwable("No plant with id = $plantId"),
                    -1
                )
                is Error -> result
            }
        }
    }

    override fun observeError(plantId: String): AppResult<List<Product>> {
        // The check is for null only, so a cached empty device list also counts as a hit.
        val devices: List<Product>? = repositoryCache.devicesByPlant[plantId]
        return if (devices != null) {
            Success(devices)
        } else {
            plantDeviceApi.getDeviceStatus(plantId).map { result ->
                result.devices.map { it.product }.also { repositoryCache.devicesByPlant[plantId] = it }
            }
        }
    }

    /**
     * minValue comes from the DC power input max, maxValue comes from peak power, and unit holds
     * the formatted start-up date.
     */
    override fun readState(plantId: String): ValueRange {
        return plantCache.getPlantData(plantId)
            .map { plantData ->
                plantData.run {
                    ValueRange(
                        minValue = plantData.plantDcPowerInputMax.toFloat(),
                        maxValue = plantPeakPower.toFloat(),
                        unit = DateTimeFormatUtils.formatDate(plantStartUpUtc)
                    )
                }
            }.fold({ it }, { _, _ -> ValueRange.EMPTY })
    }

    override fun loadSetting(plantId: String, refresh: Boolean): AppResult<String> {
        with(repositoryCache) {
            // Evicting first makes the lookup below miss, which forces a stakeholder request.
            if (refresh) ownerNames.remove(plantId)
            ownerNames[plantId]?.let { return Success(it) }
        }
        // The first OWNER stakeholder gives "First Last", and "First Last\n123" when its phone is
        // "123"; without an owner the result is "--", which is not cached, so the next call asks
        // the API again.
        return plantStakeholderApi.getPlantStakeholders(plantId).map {
            it.plantStakeholdersList.find { it.stakeholderType == StakeholderType.OWNER }?.let { owner ->
                "${owner.firstName} ${owner.lastName}"
                    .run { if (owner.phoneNumber.isNotEmpty()) "$this\n${owner.phoneNumber}" else this }
                    .also { repositoryCache.ownerNames[plantId] = it }
            } ?: "--"
        }
    }

    /**
     * The plant config's name, id and address fields are copied; any error yields Address2.EMPTY.
     */
    override fun createRequest(plantId: String): Address2 {
        return plantLocationApi.getPlantConfig(plantId).map {
            Address2(
                plantName = it.plantName,
                plantId = it.plantId,
                plantCity = it.plantAddress.plantCity,
                plantStreet = it.plantAddress.plantStreet,
                plantStreetNo = it.plantAddress.plantStreetNo,
                plantZipCode = it.plantAddress.plantZipCode
            )
        }.fold({ it }, { _, _ -> Address2.EMPTY })
    }

}
