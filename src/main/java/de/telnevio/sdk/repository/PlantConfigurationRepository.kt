/*
 * Declares loading a plant's configuration, with refresh defaulting to false when omitted.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.PlantConfiguration

interface PlantConfigurationRepository {

    fun getPlantConfiguration(plantId: String, refresh: Boolean = false): Result<PlantConfiguration>

}
