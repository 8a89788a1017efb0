/*
 * Gson model of the WelbeDex properties, extending TwinBase: an enable flag, the profiles, the
 * selected profile id and the backup reserve.
 */
package app.dradelio

import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

data class ApiWelbeDexPropertiesV2(
    @SerializedName(value = "_twinState", alternate = ["_dt"])
    override val twinState: TwinState? = null,
    @SerializedName("isWelbeDexEnabled") val isWelbeDexEnabled: Boolean? = null,
    @SerializedName("profiles") val profiles: List<ApiWelbeDexProfileV2>? = null,
    @SerializedName("selectedProfileId") val selectedProfileId: String? = null,
    @SerializedName("backupReserve") val backupReserve: ApiWelbeDexBackupReserveV2? = null
) : TwinBase()
