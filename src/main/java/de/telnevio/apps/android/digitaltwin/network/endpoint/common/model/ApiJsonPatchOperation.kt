package de.telnevio.apps.android.digitaltwin.network.endpoint.common.model

import com.google.gson.annotations.SerializedName

/** The "op" of one JSON Patch (RFC 6902) operation, written as the lower-case name the device API expects. */
enum class ApiJsonPatchOperation(val value: String) {
    @SerializedName("add") Add("add"),
    @SerializedName("remove") Remove("remove"),
    @SerializedName("replace") Replace("replace"),
    @SerializedName("move") Move("move"),
    @SerializedName("copy") Copy("copy"),
    @SerializedName("test") Test("test"),
}
