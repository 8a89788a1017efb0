/*
 * Gson model holding the list of allowed active power fallback modes, read from the JSON key
 * "enum".
 */
package app.activepower

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3.model.ApiGmsGarvaVoModeV3

data class ApiGmsGarvaVoOptionsFallbackModesV3(
    /**
     * List of possible active power fallback modes.
     */
    @SerializedName("enum")
    val enumValues: List<ApiGmsGarvaVoModeV3>? = null,

    )
