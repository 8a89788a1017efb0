package de.telnevio.apps.android.digitaltwin.network.endpoint.common.model

import com.google.gson.annotations.SerializedName

/**
 * Where a digital-twin property set stands against the device: [Confirmed] once the device has taken over
 * the values last written. Any other state the server sends reads as null (not confirmed yet).
 */
enum class ApiDigitalTwinState {
    @SerializedName(value = "confirmed", alternate = ["Confirmed", "CONFIRMED"])
    Confirmed,
}
