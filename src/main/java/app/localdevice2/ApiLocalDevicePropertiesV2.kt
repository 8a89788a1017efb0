/*
 * Holds local-device v2 properties that Gson fills from JSON; the twin state is read from either
 * the _twinState or the _dt key, and each field stays null when absent.
 */
package app.localdevice2

import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.localdevice.v2.model.ApiClusterTypeV2

data class ApiLocalDevicePropertiesV2(

    @SerializedName(value = "_twinState", alternate = ["_dt"])
    override val twinState: TwinState? = null,

    @SerializedName("clusterType")
    private val clusterType: ApiClusterTypeV2? = null,

    @SerializedName("name")
    val name: String? = null,
) : TwinBase() {

    /**
     * The field itself is private, so this getter is its only read access.
     */
    fun getClusterType() = clusterType
}
