package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.PlantInstallation

/**
 * Repository for the basic setup information of a plant, with optional forced refresh.
 */
interface PlantInstallationRepository {
    /**
     * Gets simple information about plant's setup.
     * @param refresh define need to refresh result forcibly or not.
     */
    fun getPlantInstallation(plantId: String, refresh: Boolean): Result<PlantInstallation>
}
