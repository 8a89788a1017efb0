package app.reactivepower.meta

import com.google.gson.annotations.SerializedName

/**
 * GMS reactivePower endpoint options object (`ReactivePowerSetMapper` reads
 * `properties`, the meta service's options read returns it).
 */
data class ReactivePowerOptionsV2(
    @SerializedName("properties")
    val properties: ReactivePowerPropertiesOptionsV2? = null
)
