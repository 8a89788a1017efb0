/*
 * Caches plant entities in memory, keyed by plant id, plus a stakeholder name and a device list
 * per plant id in separate maps. The plant list counts as valid only after a full store.
 * invalidatePlants clears that flag but keeps the entries. Storing or removing a single plant
 * leaves the flag as it is. Stakeholder and device entries live apart from the plant map, so
 * removing a plant does not remove them.
 */
package de.telnevio.data.plants.source.local

import de.telnevio.domain.plants.entities.PlantEntity

internal class PlantsInMemoryDataSource {

    /**
     * A sorted map, so plants comes back in ascending plantId order, and in store a later entity
     * with a duplicate id replaces the earlier one.
     */
    private val plantsMap = sortedMapOf<String, PlantEntity>()
    private val stakeholderMap = mutableMapOf<String, String>()
    private val devicesMap = mutableMapOf<String, List<String>>()

    val plants: List<PlantEntity> get() = plantsMap.values.toList()

    /**
     * Only store sets this to true; invalidatePlants is the only place that resets it.
     */
    var isValid: Boolean = false
        private set

    fun store(plants: List<PlantEntity>) {
        plantsMap.clear()
        plants.forEach { plantsMap[it.plantId] = it }
        isValid = true
    }

    fun storePlant(plantEntity: PlantEntity) {
        plantsMap[plantEntity.plantId] = plantEntity
    }

    fun invalidatePlants() {
        isValid = false
    }

    fun invalidatePlant(plantId: String) {
        plantsMap.remove(plantId)
    }

    fun getPlantById(id: String): PlantEntity? = plantsMap[id]

    // STAKEHOLDER
    fun storeStakeholder(plantId: String, stakeholderName: String) {
        stakeholderMap[plantId] = stakeholderName
    }

    fun invalidateStakeholder(plantId: String) {
        stakeholderMap.remove(plantId)
    }

    fun getStakeholder(plantId: String): String? = stakeholderMap[plantId]

    // DEVICES
    fun storeDevices(plantId: String, devices: List<String>) {
        devicesMap[plantId] = devices
    }

    fun invalidateDevices(plantId: String) {
        devicesMap.remove(plantId)
    }

    fun getDevices(plantId: String): List<String>? = devicesMap[plantId]

}
