/*
 * Loads all plants, optionally forcing a reload and passing a filter.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.Plant

internal interface PlantsRepository {
    fun getAllPlants(refresh: Boolean, filter: String= ""): Result<List<Plant>>
}
