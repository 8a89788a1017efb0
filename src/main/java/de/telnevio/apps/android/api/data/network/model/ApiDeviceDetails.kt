/*
 * Device description read by Gson, with each JSON key bound to the property of the same name; all
 * ten fields are nullable and have no defaults, so code that builds one must pass every value.
 */
package de.telnevio.apps.android.api.data.network.model

import com.google.gson.annotations.SerializedName

class ApiDeviceDetails(
    @SerializedName("deviceId")
    val deviceId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("product")
    val product: String?,
    @SerializedName("productId")
    val productId: Int?,
    @SerializedName("serial")
    val serial: String?,
    @SerializedName("vendor")
    val vendor: String?,
    @SerializedName("startUpUtc")
    val startUpUtc: String?,
    @SerializedName("isResetted")
    val isResetted: Boolean?,
    @SerializedName("termsOfGuarantee")
    val termsOfGuarantee: String?
)
