/*
 * Gson model that pairs a plant with its image descriptions, and either may be null. equals
 * compares the lists element by element in order, so the same images in a different order are not
 * equal.
 */
package api.plant.images

import plants.ApiPlant

class PlantImages2(

    @com.google.gson.annotations.SerializedName("plant")
    private val plant: ApiPlant?,

    @com.google.gson.annotations.SerializedName("images")
    private val images: List<PlantImageDescription>?
) {
    /**
     * Get list plant images
     *
     * @return images
     */
    fun getImages(): List<PlantImageDescription>? {
        return images
    }

    /**
     * Get plant
     *
     * @return plant
     */
    fun getPlant(): ApiPlant? {
        return plant
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PlantImages2) return false
        if (plant != o.plant) return false
        return images == o.images
    }

    override fun hashCode(): Int {
        var result = plant?.hashCode() ?: 0
        // A null list adds 0 while an empty list adds the empty-list hash of 1, so the two hash
        // differently.
        result = 31 * result + (images?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiPlantImages(plant=$plant, descriptions=$images)"
    }
}
