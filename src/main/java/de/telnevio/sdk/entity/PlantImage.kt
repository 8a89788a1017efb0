package de.telnevio.sdk.entity

/** 
 * Plant image entity.
 * An image object of an SMA plant.  
 * 
 * @property imageId String id of the plant image
 * @property imageType [ImageType] of the plant image
 * @property title The info title of the plant image
 * @property subtitle The info subtitle of the plant image
 * @property imageUrl String url of the plant image
 */
class PlantImage(
    val imageId: String,
    val imageType: ImageType,
    val title: String,
    val subtitle: String,
    val imageUrl: String = ""
) {
    /**
     * Each image has exactly one of these two sizes; there is no unknown or default value.
     */
    enum class ImageType { SMALL, LARGE }
}
