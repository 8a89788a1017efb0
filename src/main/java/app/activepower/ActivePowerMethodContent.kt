package app.activepower

import com.google.gson.annotations.SerializedName

/**
 * The v3 fallback twin's options (read by `GarvaVoApi.getGarvaVoOptions` and `GarvaVoMapper`): the
 * options under "properties", as the other twins' options.
 */
data class ActivePowerMethodContent(
    @SerializedName("properties")
    val fallbackProperties: ApiGmsGarvaVoOptionsPropertiesV3? = null,
)
