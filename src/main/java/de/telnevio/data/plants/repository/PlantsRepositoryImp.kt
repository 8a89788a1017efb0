/*
 * Turns data from several SDK repositories into domain plant entities and keeps an in-memory cache
 * of plants, stakeholder names and device lists. Each getter that takes a refresh flag first drops
 * its cache entry when asked. It then returns a cached value if one exists, or else wraps a
 * blocking SDK call in a Single that stores the mapped result before emitting it. A full plant
 * entity is built by calling the installation and location lookups for each plant while the plant
 * list is mapped. SDK errors become exceptions through toIAE, except in those two lookups, which
 * fall back to NO_DATA.
 */
package de.telnevio.data.plants.repository

import de.telnevio.data.plants.source.local.PlantsInMemoryDataSource
import de.telnevio.domain.base.exception.InstallerAppException
import de.telnevio.domain.base.exception.toIAE
import de.telnevio.domain.plants.entities.Plant
import de.telnevio.domain.plants.entities.PlantEntity
import de.telnevio.domain.plants.entities.PlantInstallationEntity
import de.telnevio.domain.plants.entities.PlantLocationEntity
import de.telnevio.domain.plants.repository.PlantsRepository
import de.telnevio.domain.toSmaString
import de.telnevio.sdk.Error
import de.telnevio.sdk.Success
import de.telnevio.sdk.entity.StakeholderType
import de.telnevio.sdk.repository.PlantDevicesRepository
import de.telnevio.sdk.repository.PlantInstallationRepository
import de.telnevio.sdk.repository.PlantLocationRepository
import de.telnevio.sdk.repository.PlantStakeholdersRepository
import de.telnevio.sdk.repository.PlantsRepository as SdkPlantsRepository

import io.reactivex.Single

/**
 * local is state shared by the getters; getOnlyUserPlants and the two per-plant lookups never
 * touch it, while the other getters both read it and write it.
 */
internal class PlantsRepositoryImp(
    private val plantsRepository: SdkPlantsRepository,
    private val plantInstallationRepository: PlantInstallationRepository,
    private val plantLocationRepository: PlantLocationRepository,
    private val plantStakeholdersRepository: PlantStakeholdersRepository,
    private val plantDevicesRepository: PlantDevicesRepository,
    private val local: PlantsInMemoryDataSource
) : PlantsRepository {

    override fun getAllUserPlants(filter: String, refresh: Boolean): Single<List<PlantEntity>> {
        // Invalidating before the isValid check forces the else branch, so a refresh always goes
        // back to the SDK.
        if (refresh) local.invalidatePlants()
        return when {
            local.isValid -> {
                Single.just(local.plants)
            }
            else -> {
                // Storing in doOnSuccess means a failed fetch leaves the cache invalid, so the
                // next call tries again.
                getPlantsWithLocationAndInstallation(filter).doOnSuccess { plants ->
                    run {
                        local.store(plants)
                    }
                }
            }
        }
    }

    /**
     * The plant list is requested afresh here (refresh), unlike getOnlyUserPlants and getPlant.
     */
    private fun getPlantsWithLocationAndInstallation(filter: String): Single<List<PlantEntity>> =
        Single.create { emitter ->
            when (val res = plantsRepository.getAllPlants(refresh = true, filter = filter)) {
                is Success -> {
                    // The mapping runs inside the create lambda, so each plant's installation and
                    // location requests run one after another on the subscribing thread; three
                    // plants cost one list call plus six lookups.
                    emitter.onSuccess(res.value.map {
                        // A missing installation or location becomes NO_DATA here and does not
                        // fail the whole list.
                        PlantEntity(
                            it.plantId,
                            it.plantName,
                            getPlantsInstallation(plantId = it.plantId),
                            getPlantsLocation(plantId = it.plantId)
                        )
                    })
                }
                is Error -> emitter.onError(res.toIAE())
            }
        }

    /**
     * Nothing here is cached; the refresh flag is passed straight to the SDK instead.
     */
    override fun getOnlyUserPlants(filter: String, refresh: Boolean): Single<List<Plant>> =
        Single.create { emitter ->
            when (val res = plantsRepository.getAllPlants(refresh, filter)) {
                is Success -> emitter.onSuccess(res.value.map {
                    Plant(
                        name = it.plantName,
                        plantId = it.plantId
                    )
                })
                is Error -> emitter.onError(res.toIAE())
            }
        }

    override fun getPlantsInstallation(plantId: String): PlantInstallationEntity {
        // Returns synchronously, not as a Single, because it is called from inside the list
        // mappings above.
        val res = plantInstallationRepository.getPlantInstallation(plantId, true)
        // The SDK numbers are narrowed to Float and the start-up time is formatted with
        // toSmaString.
        return when (res) {
            is Success -> PlantInstallationEntity(
                dcPowerInputMax = res.value.plantDcPowerInputMax.toFloat(),
                peakPower = res.value.plantPeakPower.toFloat(),
                startUpUtc = res.value.plantStartUpUtc.toSmaString()
            )
            is Error -> PlantInstallationEntity.NO_DATA
        }
    }

    override fun getPlantsLocation(plantId: String): PlantLocationEntity {
        val res = plantLocationRepository.getPlantLocation(plantId, true)
        // Any SDK error gives the NO_DATA location rather than an exception, matching the
        // installation lookup.
        return when (res) {
            is Success -> PlantLocationEntity(
                name = res.value.plantName,
                plantId = res.value.plantId,
                city = res.value.plantAddress.plantCity,
                street = res.value.plantAddress.plantStreet,
                streetNo = res.value.plantAddress.plantStreetNo,
                zipCode = res.value.plantAddress.plantZipCode
            )
            is Error -> PlantLocationEntity.NO_DATA
        }
    }

    override fun getPlant(plantId: String, refresh: Boolean): Single<PlantEntity> {
        if (refresh) local.invalidatePlant(plantId)
        val plant: PlantEntity? = local.getPlantById(plantId)
        // On a cache hit the Single emits at once; otherwise the whole unfiltered list is fetched
        // without refresh and searched for the id.
        return plant?.let { Single.just(plant) } ?: Single.create { emitter ->
            when (val res = plantsRepository.getAllPlants(false, "")) {
                is Success -> {
                    // An unknown id ends in an UNEXPECTED InstallerAppException, and nothing is
                    // cached.
                    res.value.firstOrNull { it.plantId == plantId }?.let {
                        val fetchedPlant = PlantEntity(
                            it.plantId,
                            it.plantName,
                            getPlantsInstallation(plantId = it.plantId),
                            getPlantsLocation(plantId = it.plantId)
                        )
                        // Storing before emitting lets a subscriber that calls getPlant again for
                        // this id get the cached entity.
                        local.storePlant(fetchedPlant)
                        emitter.onSuccess(fetchedPlant)
                    } ?: emitter.onError(
                        InstallerAppException(
                            InstallerAppException.Kind.UNEXPECTED,
                            msg = "No plant with id = $plantId"
                        )
                    )
                }
                is Error -> emitter.onError(res.toIAE())
            }
        }
    }

    override fun getStakeholderName(plantId: String, refresh: Boolean): Single<String> {
        if (refresh) local.invalidateStakeholder(plantId)
        val stakeholder = local.getStakeholder(plantId)
        // A null from the cache, whether never stored or just invalidated, leads to a fetch from
        // the SDK.
        return stakeholder?.let {
            Single.just(it)
        } ?: Single.create { emitter ->
            when (val res = plantStakeholdersRepository.getPlantStakeholders(plantId)) {
                is Success -> {
                    // Only the first OWNER counts; the result is "first last" with the phone
                    // number on a second line when it is non-empty.
                    res.value.plantStakeholdersList.firstOrNull { it.stakeholderType == StakeholderType.OWNER }?.let {
                        var name = "${it.firstName} ${it.lastName}"
                        if (it.phoneNumber.isNotEmpty()) name += "\n${it.phoneNumber}"
                        local.storeStakeholder(plantId, name)
                        emitter.onSuccess(name)
                    } ?: emitter.onSuccess("--")
                }
                is Error -> {
                    //TODO decide whether we should display an error to user and how
                    // A failed lookup ends the Single, so a waiting caller gets the error instead of waiting forever.
                    emitter.onError(res.toIAE())
                }
            }
        }
    }

    override fun getDevices(plantId: String, refresh: Boolean): Single<List<String>> {
        if (refresh) local.invalidateDevices(plantId)
        val devices = local.getDevices(plantId)
        // The cached list is emitted as it is; the SDK is queried only when the cache returns
        // null.
        return devices?.let {
            Single.just(devices)
        } ?: Single.create { emitter ->
            when (val res = plantDevicesRepository.getPlantDevices(plantId)) {
                is Success -> {
                    // Only each device's product string is kept, and the list is cached under
                    // plantId before being emitted.
                    val devices = res.value.devices.map { it.product }
                    local.storeDevices(plantId, devices)
                    emitter.onSuccess(devices)
                }
                is Error -> emitter.onError(res.toIAE())
            }
        }
    }
}
