/*
 * Holds one active-power setting as a Gson-mapped value and gives it value-based equality, hashing
 * and text over its three nullable fields.
 */
package app.ralsaza

import com.google.gson.annotations.SerializedName
import de.telnevio.data.device_installation_universe.datasource.portal.registration.activepower.model.LocalActivePowerValueType

/**
 * Both numeric fields and the type are nullable, so an instance may carry only an absolute kW
 * value, only a percentage, both or neither.
 */
public class LocalPlantRalsaZaParams(
    @SerializedName("valueType")
    public val valueType: LocalActivePowerValueType?,
    @SerializedName("valueAbsoluteInKw")
    public val valueAbsoluteInKw: Double?,
    @SerializedName("valueRelativeInPercent")
    public val valueRelativeInPercent: Double?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalPlantRalsaZaParams) return false

        // Fields are checked in the same order that hashCode combines them, so equal objects
        // always produce equal hashes.
        if (this.valueType != other.valueType) return false
        if (this.valueAbsoluteInKw != other.valueAbsoluteInKw) return false
        if (this.valueRelativeInPercent != other.valueRelativeInPercent) return false

        return true
    }

    /**
     * Kotlin's nullable hashCode gives 0 for a null field, so any of the three may be null without
     * throwing.
     */
    override fun hashCode(): Int {
        // All three fields null gives 0, then 31*0+0 = 0 twice, so the result is 0.
        var result = valueType.hashCode()
        result = 31 * result + valueAbsoluteInKw.hashCode()
        result = 31 * result + valueRelativeInPercent.hashCode()

        return result
    }

    /**
     * Null fields appear in the text as the word null.
     */
    override fun toString(): String =
        "LocalPlantRalsaZaParams(valueType=$valueType, valueAbsoluteInKw=$valueAbsoluteInKw, valueRelativeInPercent=$valueRelativeInPercent)"
}
