package de.telnevio.data.remoteconfig.datasource.model.firmwareupdateurls

import com.google.gson.annotations.SerializedName

/**
 * The device family a firmware download link of the remote configuration is for, under the names
 * the configuration uses for the families (as in its supported-devices list).
 */
enum class ApiImageId {
    @SerializedName("battlecat") BattleCat,
    @SerializedName("lynx") Lynx,
    @SerializedName("duncan") Duncan,
}
