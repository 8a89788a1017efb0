/*
 * Holds a plant power rating and a proposed rating as nullable Doubles that Gson fills from the
 * keys in SerializedName. Equality, hashing and text output are hand-written over the two fields.
 */
package app.gms.properties

import com.google.gson.annotations.SerializedName

class GeneralSettings {
    @SerializedName("plantPowerRatingWatt")
    val plantPowerRatingWatt: Double? = null

    @SerializedName("plantPowerRatingWattProposal")
    val plantPowerRatingWattProposal: Double? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.gms.properties.GeneralSettings) return false
        // Comparison uses boxed Double equality, so two nulls are equal and a null never equals a
        // number.
        if (plantPowerRatingWatt != other.plantPowerRatingWatt) return false
        if (plantPowerRatingWattProposal != other.plantPowerRatingWattProposal) return false
        return true
    }

    override fun hashCode(): Int {
        var result = plantPowerRatingWatt?.hashCode() ?: 0
        result = 31 * result + (plantPowerRatingWattProposal?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiGmsCoreGeneralSettingsV1(plantPowerRatingWatt=$plantPowerRatingWatt, plantPowerRatingWattProposal=$plantPowerRatingWattProposal)"
    }
}
