/*
 * Gson model of the WLAN twin, extending TwinBase, that combines wifi properties with TCP
 * interface properties and reads twin state only from "_twinState".
 */
package app.wifi4

import app.network.ApiInterfacePropertiesV4V2
import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

data class ApiWlanPropertiesV2(
    @SerializedName("_twinState")
    override val twinState: TwinState? = null,
    @SerializedName("wifi") val wifi: ApiWifiPropertiesV2? = null,
    @SerializedName("tcp") val tcp: ApiInterfacePropertiesV4V2? = null
) : TwinBase()
