/*
 * Groups a plant's images under its id; the list defaults to empty.
 */
package de.telnevio.apps.android.core.entity

@Deprecated(message = "Cloud API")
class PlantImages(
    val plantId: String,
    val plantImagesList: List<PlantImage> = listOf()
)
