/*
 * Gson-mapped twin properties listing a device's network interfaces, with value equality over both
 * fields.
 */
package ethernet2

import app.network.ApiInterfacePropertiesV4V2
import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

class EthernetTwinProperties internal constructor() : TwinBase() {

    @SerializedName("interfaces")
    val interfaces: List<ApiInterfacePropertiesV4V2>? = null

    /**
     * JSON under either "_twinState" or "_dt" fills this field.
     */
    @SerializedName(value = "_twinState", alternate = ["_dt"])
    override val twinState: TwinState? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EthernetTwinProperties) return false
        // List equality compares elements pairwise with their own equals.
        if (interfaces != other.interfaces) return false
        if (twinState != other.twinState) return false
        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0 through Kotlin's nullable hashCode extension, like the null
        // twinState case below.
        var result = interfaces.hashCode()
        result = 31 * result + (twinState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiEthernetDigitalTwinPropertiesV2(interfaces=$interfaces, twinState=$twinState)"
    }
}
