/*
 * Holds the minimal supported Android version, read from minimalSupportedAndroidVersion and kept
 * as a raw nullable string.
 */
package de.telnevio.apps.android.api.data.network.model

import com.google.gson.annotations.SerializedName

data class ApiAppVersion(
    @SerializedName("minimalSupportedAndroidVersion")
    val minimalSupportedVersion: String? = null
)
