/*
 * Gson body for the residential feed-in limitation. It carries an active flag, a value type, an
 * absolute kW value and a relative percent value, plus three optional settings that default to
 * null.
 */
package talvatra

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.api.data.network.service.commissioning.pelridor.model.talvatra.ApiActivePowerValueType

/**
 * Callers must always pass the first four arguments, though three of them accept null;
 * batteryInverter, zeroExportUneNorm and minimalReactionTime can be left out.
 */
data class ResidentialRalsaZaRequest(
    @SerializedName("active")
    private val active: Boolean,
    @SerializedName("valueType")
    private val valueType: ApiActivePowerValueType?,
    @SerializedName("valueAbsoluteInKw")
    private val valueAbsoluteInKw: Double?,
    @SerializedName("valueRelativeInPercent")
    private val valueRelativeInPercent: Double?,
    @SerializedName("batteryInverter")
    private val batteryInverter: Boolean? = null,
    @SerializedName("zeroExportUneNorm")
    private val zeroExportUneNorm: Boolean? = null,
    @SerializedName("minimalReactionTime")
    private val minimalReactionTime: Int? = null
){
    override fun toString(): String =
        "ApiRalsaZaResidentialRequest(active=$active, valueType=$valueType, " +
            "valueAbsoluteInKw=$valueAbsoluteInKw, valueRelativeInPercent=$valueRelativeInPercent, " +
            "batteryInverter=$batteryInverter, zeroExportUneNorm=$zeroExportUneNorm, " +
            "minimalReactionTime=$minimalReactionTime)"
}
