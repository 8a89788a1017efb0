package app.state.store

import com.google.gson.annotations.SerializedName

/**
 * The v2 fallback twin's options (read by `MileFenService.getFallbackOptions` and
 * `soldatix.FallbackConfigMapper`, which name it `ModeStateHolder`, a name the tree gives a mode holder): the options
 * under "properties", as the other twins' options.
 */
data class ApiGmsGarvaVoOptionsV2(
    @SerializedName("properties")
    val options: ApiGmsGarvaVoOptionsPropertiesV2? = null,
)
