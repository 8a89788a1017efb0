package app.plant.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property is nullable, so a payload that omits either key still deserializes and leaves
 * that value null.
 */
class DeviceCharacteristic(
    @b_2("category")
    val category: String?,
    @b_2("subCategory")
    val subCategory: String?,
)
