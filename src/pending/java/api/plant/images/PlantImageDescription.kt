/*
 * Gson model for one image entry of a plant: its id, image type, title and subtitle. Each is
 * mapped from the JSON key named in SerializedName, and each is nullable because the JSON may
 * leave it out. The fields stay private and are read through getters. equals and hashCode compare
 * all four fields in a null-safe way, so two descriptions are equal only when every field matches,
 * including when both are null.
 */
package api.plant.images

import de.telnevio.apps.android.api.data.network.service.monitoring.plant.model.image.ApiPlantImageType

class PlantImageDescription(

    @com.google.gson.annotations.SerializedName("imageId")
    private val imageId: String?,

    @com.google.gson.annotations.SerializedName("imageType")
    private val imageType: ApiPlantImageType?,

    @com.google.gson.annotations.SerializedName("title")
    private val title: String?,

    @com.google.gson.annotations.SerializedName("subtitle")
    private val subtitle: String?
) {
    /**
     * Get image id
     *
     * @return imageId
     */
    fun getImageId(): String? {
        return imageId
    }

    /**
     * Get image type
     *
     * @return imageType
     */
    fun getImageType(): ApiPlantImageType? {
        return imageType
    }

    /**
     * Get image subtitle
     *
     * @return subtitle
     */
    fun getSubtitle(): String? {
        return subtitle
    }

    /**
     * Get image title
     *
     * @return title
     */
    fun getTitle(): String? {
        return title
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is PlantImageDescription) {
            return false
        }
        if (imageId != o.imageId){
            return false
        }
        if (imageType != o.imageType) {
            return false
        }
        if (title != o.title) {
            return false
        }
        return subtitle == o.subtitle
    }

    override fun hashCode(): Int {
        // Each later step multiplies by 31, so with only imageId set the result is
        // imageId.hashCode() * 29791, wrapping on Int overflow, and with all fields null it is 0.
        var result = imageId?.hashCode() ?: 0
        result = 31 * result + (imageType?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed label is ApiPlantImageDescription, not the class name.
        return "ApiPlantImageDescription(imageId=$imageId, imageType=$imageType, title=$title, subtitle=$subtitle)"
    }
}
