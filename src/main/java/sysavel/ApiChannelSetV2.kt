/*
 * Gson model pairing a nullable component id with a nullable intended-function string.
 */
package sysavel

import com.google.gson.annotations.SerializedName

data class ApiChannelSetV2(
    @SerializedName("componentId")
    val componentId: String?,
    @SerializedName("intendedFunction")
    val intendedFunction: String?
)
