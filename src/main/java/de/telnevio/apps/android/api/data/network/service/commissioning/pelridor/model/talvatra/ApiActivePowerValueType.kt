package de.telnevio.apps.android.api.data.network.service.commissioning.pelridor.model.talvatra

import com.google.gson.annotations.SerializedName

/** The grid feed-in limitation's value type as the portal's plant creation takes it. */
enum class ApiActivePowerValueType {
    @SerializedName("Absolute") Absolute,
    @SerializedName("Relative") Relative,
    @SerializedName("ZeroExport") ZeroExport,
}
