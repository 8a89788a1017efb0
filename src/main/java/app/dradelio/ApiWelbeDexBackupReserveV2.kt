/*
 * Gson model of the backup reserve setting: a percentage and whether it is enabled.
 */
package app.dradelio

import com.google.gson.annotations.SerializedName

data class ApiWelbeDexBackupReserveV2(
    @SerializedName("backupReserveInPercent") val backupReserveInPercent: Int? = null,
    @SerializedName("isEnabled") val isEnabled: Boolean? = null
)
