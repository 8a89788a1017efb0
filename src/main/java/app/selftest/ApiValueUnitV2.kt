package app.selftest

import com.google.gson.annotations.SerializedName

/**
 * Unit and value are separate and both nullable, so either can be missing independently.
 */
data class ApiValueUnitV2(
    /**
     * The unit of the value
     */
    @SerializedName("unit")
    val unit: String? = null,

    /**
     * The numeric value.
     */
    @SerializedName("value")
    val value: Double? = null
)
