package de.telnevio.apps.android.digitaltwin.network.endpoint.device.localdevice.v2.model

import com.google.gson.annotations.SerializedName

/** The device's cluster type as the local-device/v2 twin reads and writes it ([value] is the wire name). */
enum class ApiClusterTypeV2(val value: String) {
    @SerializedName("Primary") PRIMARY("Primary"),
    @SerializedName("Secondary") SECONDARY("Secondary"),
    @SerializedName("SubDevice") SUB_DEVICE("SubDevice"),
}
