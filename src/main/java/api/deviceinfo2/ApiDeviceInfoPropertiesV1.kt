/*
 * Gson-mapped twin properties for a device's firmware version, model, serial number and model tag
 * id; every field defaults to null, so missing keys stay null.
 */
package api.deviceinfo2

import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

data class ApiDeviceInfoPropertiesV1(
    @SerializedName(alternate = ["_dt"], value = "_twinState")
    override val twinState: TwinState? = null,
    @SerializedName("firmwareVersion")
    val firmwareVersion: String? = null,
    @SerializedName("model")
    val model: String? = null,
    @SerializedName("serialNumber")
    val serialNumber: String? = null,
    @SerializedName("modelTagId")
    val modelTagId: Int? = null
) : TwinBase()
