/*
 * Contract for reading the live status of one plant.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.PlantStatus

public interface LivePlantStatusRepository {

    public fun getLivePlantStatus(plantId: String): Result<PlantStatus>
}
