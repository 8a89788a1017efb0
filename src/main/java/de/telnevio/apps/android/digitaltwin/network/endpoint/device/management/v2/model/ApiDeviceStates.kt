package de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2.model

import com.google.gson.annotations.SerializedName

/** A device's communication state as the devices twin reports it (`comState`). */
enum class ApiDeviceComState {
    @SerializedName("ok") Ok,
    @SerializedName("comError") ComError,
    @SerializedName("loginError") LoginError,
}

/** A device's encryption state as the devices twin reports it (`encryptionState`). */
enum class ApiDeviceEncryptionState {
    @SerializedName("unknown") Unknown,
    @SerializedName("unencrypted") Unencrypted,
    @SerializedName("keyDifferent") KeyDifferent,
    @SerializedName("keyMatches") KeyMatches,
}

/** Parity of a driver's serial line (`serial.parity`); the app keeps its ordinal. */
enum class ApiParity {
    @SerializedName("none") None,
    @SerializedName("odd") Odd,
    @SerializedName("even") Even,
}

/** Stop bits of a driver's serial line (`serial.stopBits`); the app keeps its ordinal. */
enum class ApiStopBits {
    @SerializedName("one") One,
    @SerializedName("two") Two,
}
