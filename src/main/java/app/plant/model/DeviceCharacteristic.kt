/*
 * Gson model for a device's category and subCategory, both nullable.
 */
package app.plant.model

import com.google.gson.annotations.SerializedName

class DeviceCharacteristic(
    @SerializedName("category")
    val category: String?,
    @SerializedName("subCategory")
    val subCategory: String?,
)
