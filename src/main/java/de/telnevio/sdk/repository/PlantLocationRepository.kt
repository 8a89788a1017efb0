package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.PlantLocation

/**
 * Source of a plant's location and address data, which may be served from a cache.
 */
interface PlantLocationRepository {

    /**
     * Returns a [PlantLocation] by its id.
     *
     * @param plantId A plant facility id.
     * @param refresh If it's true, a cached value is dropped and the value is loaded from server. If it's false,
     * a cached value is returned (if a value has been cached before).
     *
     * @return A [PlantLocation] if an item have been loaded successfully and
     * an [de.telnevio.sdk.Error] with a reason for fail.
     */
    fun getPlantLocation(plantId: String, refresh: Boolean): Result<PlantLocation>
}
