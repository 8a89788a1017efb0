package afcimodel

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2.model.ApiAfciRestartTypeV2

/**
 * The device's AFCI (arc-fault) properties as the digital-twin API answers them
 * (`.../afci/v2/properties`): whether arc-fault detection is on, and the restart type, which a
 * write replaces at "/manualRestart". A missing field stays null (AfciConfigMapper then gives no
 * configuration).
 */
data class AfciConfigSource(
    @SerializedName(value = "afciEnabled", alternate = ["isAfciEnabled"]) val afciEnabled: Boolean? = null,
    @SerializedName("manualRestart") val restartType: ApiAfciRestartTypeV2? = null,
)
