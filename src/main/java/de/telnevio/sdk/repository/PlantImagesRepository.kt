package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.PlantImages

/**
 * Repository for the image links of a plant.
 */
interface PlantImagesRepository {

    /**
     * Gets list of plant's image links.
     */
    fun getPlantImagesList(plantId: String): Result<PlantImages>
}
