/*
 * Gson model of a plant response: maximum DC input power, peak power and time zone, each null when
 * its key is missing from the JSON. Equality and hashing cover all three fields.
 */
package app.plant.info

import com.google.gson.annotations.SerializedName

class ApiPlantResponseV1 {

    @SerializedName("dcPowerInputMax")
    val dcPowerInputMax: Double? = null

    @SerializedName("peakPower")
    val peakPower: Double? = null

    /**
     * The JSON key is the lowercase "timezone", while the property is named timeZone.
     */
    @SerializedName("timezone")
    val timeZone: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiPlantResponseV1) return false

        if (dcPowerInputMax != other.dcPowerInputMax) return false
        if (peakPower != other.peakPower) return false
        if (timeZone != other.timeZone) return false

        return true
    }

    /**
     * A null field adds 0, which matches equals, where two nulls count as equal.
     */
    override fun hashCode(): Int {
        var result = dcPowerInputMax?.hashCode() ?: 0
        result = 31 * result + (peakPower?.hashCode() ?: 0)
        result = 31 * result + (timeZone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiPlantResponseV1(dcPowerInputMax=$dcPowerInputMax, peakPower=$peakPower, timeZone=$timeZone)"
    }
}
