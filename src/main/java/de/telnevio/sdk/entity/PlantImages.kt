package de.telnevio.sdk.entity

/** 
 * Plant images entity.
 * The image list of an SMA plant.  
 * 
 * @property plantId String id of the SMA plant
 * @property plantImagesList List<[PlantImage]> images of the plant
 */
class PlantImages(
    val plantId: String,
    val plantImagesList: List<PlantImage> = emptyList()
)
