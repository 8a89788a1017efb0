/*
 * Update information read by Gson, mapping the JSON keys activeAt, installerApp and consumerApp to
 * renamed properties; every field defaults to null.
 */
package de.telnevio.apps.android.api.data.network.model

import com.google.gson.annotations.SerializedName

data class ApiAppUpdates(
    @SerializedName("activeAt")
    val activationDate: String? = null,

    @SerializedName("installerApp")
    val installerVersions: ApiAppVersion? = null,

    @SerializedName("consumerApp")
    val consumerVersions: ApiAppVersion? = null
)
