package app.localdevice2

import com.google.gson.annotations.SerializedName as b_2
import twin.TwinBase
import twin.TwinState
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.localdevice.v2.model.ApiClusterTypeV2

data class ApiLocalDevicePropertiesV2(

    @b_2(value = "_twinState", alternate = ["_dt"])
    override val twinState: TwinState? = null,

    @b_2("clusterType")
    private val clusterType: ApiClusterTypeV2? = null,

    @b_2("name")
    val name: String? = null,
) : TwinBase() {

    fun getClusterType() = clusterType
}
