/*
 * A Gson request body that describes a PV module under the annotated JSON names.
 */
package talvatra

import com.google.gson.annotations.SerializedName

/**
 * Only dcPowerInputMax has no default, so callers must always supply it.
 */
data class ApiPlantPvModuleRequest(
  @SerializedName("description") private val description: String = "Module",
  @SerializedName("trackingH") private val trackingH: Boolean = false,
  @SerializedName("trackingV") private val trackingV: Boolean = false,
  @SerializedName("azimuth") private val azimuth: Int = 0,
  @SerializedName("collectorSlope") private val collectorSlope: Int = 0,
  @SerializedName("dcPowerInputMax") private val dcPowerInputMax: Double,
)
