/*
 * Builds the plant list for display and publishes it through plantsState, starting from
 * PlantListInitialState. startPlantListPreloading either filters the plants already held in
 * pagedPlants, or fetches plant identities from the settings repository and converts them to
 * PlantUiEntity items in pages of five. toPlantItems builds each item from per-plant repository
 * values, live energy data and images. Each page is emitted as a PlantListState and then merged
 * into the cache by applyPage, which sets dirty. The dirty flag decides whether the next call
 * filters from memory or fetches again.
 */
package de.telnevio.domain.plants.interactors

import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.entity.PlantImage
import de.telnevio.apps.android.core.entity.PlantImages
import app.apierror.ResultSource
import de.telnevio.apps.android.core.Success
import app.list.format2
import app.dispatch2.PlantListInitialState
import app.dispatch2.PlantListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.api4.PlantImageApi
import app.api4.PlantInfoApi
import energy.LiveEnergyEntity
import app.measure.PlantEntity
import app.measure.PlantIdentity
import app.measure.PlantUiEntity
import app.settings.api.SettingsRepository

class GetPlantsUseCase(
    private val plantRepository: SettingsRepository,
    private val energyBalanceRepository: PlantInfoApi,
    private val imageRepository: PlantImageApi,
    private val dispatchers: ResultSource
) {
    private val scope = CoroutineScope(dispatchers.fetch().io())
    val plantsState = MutableStateFlow<Any>(PlantListInitialState)
    /**
     * True once the cache holds a complete load; during a paged load it is reset after every page
     * except the last, so a call made mid-load fetches again instead of filtering a partial list.
     */
    private var dirty = false
    /**
     * Holds the accumulated plants plus an append flag; applyPage always stores that flag as
     * false.
     */
    private var pagedPlants: Pair<MutableList<PlantUiEntity>, Boolean> = Pair(mutableListOf(), false)
    var preloadJob: Job? = null

    /**
     * Calls the settings, energy and image repositories for each plant in turn, so its cost grows
     * with the list. A failed energy lookup gives LiveEnergyEntity.EMPTY and a failed image lookup
     * gives an empty image list, so no plant is dropped.
     */
    private fun toPlantItems(list: List<PlantIdentity>): MutableList<PlantUiEntity> {
        val items = mutableListOf<PlantUiEntity>()
        list.forEach { plant ->
            val valueRange = plantRepository.readState(plant.plantId)
            val address = plantRepository.createRequest(plant.plantId)
            val location = when (val energyBalanceResult = energyBalanceRepository.getPlantInfo(plant.plantId)) {
                is Success -> {
                    val energyBalance = energyBalanceResult.value
                    LiveEnergyEntity(
                        energyBalance.plantId,
                        energyBalance.plantName,
                        energyBalance.time.format2(),
                        energyBalance.pvGeneration,
                        energyBalance.directConsumption,
                        energyBalance.totalConsumption,
                        energyBalance.batteryCharging,
                        energyBalance.batteryDischarging,
                        energyBalance.batteryStateOfCharge,
                        energyBalance.gridFeedIn,
                        energyBalance.gridConsumption,
                        energyBalance.totalGeneration,
                        energyBalance.autarkyRate,
                        energyBalance.selfConsumption,
                        energyBalance.selfConsumptionRate
                    )
                }
                is Error -> LiveEnergyEntity.EMPTY
            }
            val imageResult = imageRepository.getPlantImages(plant.plantId)
            val plantImage = when (imageResult) {
                is Success -> imageResult.value
                is Error -> PlantImages("", emptyList())
            }
            val base = PlantEntity.EMPTY
            // Prefer the image URL, fall back to the image id
            val smallImage = plantImage.plantImagesList.find {
                it.imageType == PlantImage.ImageType.SMALL
            }
            // With no SMALL image, both id and url are empty, so small ends up as an empty string.
            val (smallId, smallUrl) = smallImage?.let { it.imageId to it.imageUrl } ?: ("" to "")
            val small = smallUrl.takeIf { it.isNotEmpty() } ?: smallId
            val largeImage = plantImage.plantImagesList.find {
                it.imageType == PlantImage.ImageType.LARGE
            }
            val (largeId, largeUrl) = largeImage?.let { it.imageId to it.imageUrl } ?: ("" to "")
            val large = largeUrl.takeIf { it.isNotEmpty() } ?: largeId
            items.add(
                PlantUiEntity(
                    PlantEntity(
                        plant.plantId,
                        plant.name,
                        valueRange,
                        address,
                        small,
                        large
                    ), location
                )
            )
        }
        return items
    }

    fun startPlantListPreloading(filter: String, ignoreCache: Boolean) {
        // Cancelling the previous job first lets a new call take over from a load still in
        // progress.
        preloadJob?.cancel()
        preloadJob = scope.launch(dispatchers.fetch().io()) {
            flow {
                // The cache is used only when the caller allows it and a full load has finished;
                // otherwise ignoreCache is passed on to observeFlag below.
                if (!ignoreCache && dirty) {
                    // Filter the already loaded plants by name or address
                    val filteredList = pagedPlants.first.filter {
                        it.plantEntity.run {
                            listOf(
                                plantName,
                                location?.street,
                                location?.city,
                                location?.zipCode,
                                location?.streetNo
                            ).any { data -> data?.contains(filter, ignoreCase = true) == true }
                        }
                    }
                    // The stored flag is always false, so the filtered result is published as a
                    // whole list rather than a page to append.
                    emit(PlantListState(Pair(filteredList, pagedPlants.second), true))
                } else {
                    pagedPlants.first.clear()
                    dirty = false
                    val plantsResult = plantRepository.observeFlag(ignoreCache)
                    val plantsList = when (plantsResult) {
                        is Success -> plantsResult.value.toMutableList()
                        is Error -> mutableListOf()
                    }
                    // Five or fewer plants are converted and emitted as one finished, non-append
                    // page.
                    if (plantsList.size <= 5) {
                        val items = Pair(toPlantItems(plantsList), false)
                        emit(PlantListState(items, true))
                        applyPage(items)
                    } else {
                        // Emit the plants in pages of five; every page after the first is appended
                        var fromIndex = 0
                        plantsList.forEachIndexed { index, item ->
                            if ((index + 1) % 5 == 0 || index == plantsList.size - 1) {
                                val items = Pair(
                                    toPlantItems(plantsList.slice(fromIndex..index).toMutableList()),
                                    index > 4
                                )
                                emit(PlantListState(items, index == plantsList.size - 1))
                                fromIndex = index + 1
                                applyPage(items)
                                // Overrides the true set by applyPage, so dirty stays false until
                                // the final page is stored.
                                dirty = index == plantsList.size - 1
                            }
                        }
                    }
                }
            }.collect {
                // Each emitted state replaces the current value; because StateFlow conflates, a
                // slow collector may see only the latest page.
                plantsState.value = it
            }
        }
    }

    // Appends the page to the loaded plants if flagged, otherwise replaces them
    private fun applyPage(page: Pair<MutableList<PlantUiEntity>, Boolean>) {
        pagedPlants =
            if (page.second) {
                // Later pages are added to a copy of the accumulated list, and the stored flag is reset
                // to false so the cache is not treated as an append page.
                Pair((pagedPlants.first + page.first).toMutableList(), false)
            } else {
                Pair(page.first.toMutableList(), page.second)
            }
        dirty = true
    }
}
