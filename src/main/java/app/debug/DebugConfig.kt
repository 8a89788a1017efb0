/*
 * Debug settings read from JSON by Gson, each key named through SerializedName; every field but
 * name is nullable and defaults to null, and Wi-Fi and shortcut settings sit in nested objects.
 */
package app.debug

import com.google.gson.annotations.SerializedName

/**
 * With a default on every parameter, Kotlin also emits a no-argument constructor, so keys absent
 * from the JSON keep these defaults.
 */
data class DebugConfig(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("ip")
    val ip: String? = null,
    @SerializedName("port")
    val port: Int? = null,
    @SerializedName("pic")
    val pic: String? = null,
    @SerializedName("rid")
    val rid: String? = null,
    @SerializedName("tagId")
    val tagId: String? = null,
    @SerializedName("deviceUserName")
    val deviceUserName: String? = null,
    @SerializedName("deviceUserPw")
    val deviceUserPw: String? = null,
    @SerializedName("sd2pPlantPassword")
    val sd2pPlantPassword: String? = null,
    @SerializedName("isGridCodeValid")
    val isGridCodeValid: Boolean? = null,
    @SerializedName("shortcutToConfigurationScreenConfig")
    val shortcutToConfigurationScreenConfig: ShortcutToConfigurationScreenConfig? = null,
    @SerializedName("wifiOptions")
    val wifiOptions: DebugConfigWifiOptions? = null,
)
