/*
 * Gson model of storage capacity and charge or discharge rate figures, each a nullable double left
 * null when its JSON key is missing.
 */
package api.plant

import com.google.gson.annotations.SerializedName

data class StorageData(

    @SerializedName("usableStorageCapacity") val usableStorageCapacity: Double? = null,
    @SerializedName("maxCapacity") val maxCapacity: Double? = null,
    @SerializedName("maxChargeRate") val maxChargeRate: Double? = null,
    @SerializedName("maxDischargeRate") val maxDischargeRate: Double? = null
) {
    override fun toString(): String =
        "ApiStorageData(usableStorageCapacity=$usableStorageCapacity, maxCapacity=$maxCapacity, maxChargeRate=$maxChargeRate, maxDischargeRate=$maxDischargeRate)"
}
