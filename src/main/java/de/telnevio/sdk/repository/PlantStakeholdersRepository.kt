package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.PlantStakeholders

/**
 * Source of the stakeholders for one plant; unlike location and installation, there is no refresh
 * flag.
 */
interface PlantStakeholdersRepository {

    /**
     * Returns a [PlantStakeholders] by its id.
     *
     * @param plantId A plant facility id.
     *
     * @return A [PlantStakeholders] if an item have been loaded successfully and
     * an [de.telnevio.sdk.Error] with a reason for fail.
     */
    fun getPlantStakeholders(plantId: String): Result<PlantStakeholders>
}
