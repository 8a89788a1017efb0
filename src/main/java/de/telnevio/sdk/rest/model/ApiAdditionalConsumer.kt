/*
 * Gson-mapped extra consumer: a type, an id, a name key and an integer consumption, all nullable
 * and null by default.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

class ApiAdditionalConsumer(
    @SerializedName("consumerType")
    val consumerType: String? = null,
    @SerializedName("consumerId")
    val consumerId: String? = null,
    @SerializedName("nameKey")
    val nameKey: String? = null,
    @SerializedName("consumption")
    val consumption: Int? = null
)
