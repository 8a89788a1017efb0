/*
 * Gson model for the fallback mode option, holding its permitted modes from the JSON "enum" array.
 */
package app.state.store

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2.model.ApiGmsGarvaVoModeV2

/**
 * The Kotlin name enumValues reads the JSON key "enum"; it stays null when that key is absent.
 */
data class ApiGmsGarvaVoOptionsFallbackModesV2(
    @SerializedName("enum")
    val enumValues: List<ApiGmsGarvaVoModeV2>? = null,
)
