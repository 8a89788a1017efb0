/*
 * Holds one plant image's id, size type, title, subtitle and URL, all deprecated.
 */
package de.telnevio.apps.android.core.entity

@Deprecated(message = "Cloud API")
class PlantImage(
    val imageId: String,
    val imageType: ImageType,
    val title: String,
    val subtitle: String,
    val imageUrl: String = ""
) {
    /**
     * Each image is either SMALL or LARGE.
     */
    @Deprecated(message = "Cloud API")
    enum class ImageType {
        SMALL,
        LARGE
    }
}
