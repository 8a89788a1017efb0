/*
 * Gson-mapped profile id and name key, both nullable and null by default.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

class ApiConsumptionProfile(
    @SerializedName("profileId")
    val profileId: String? = null,
    @SerializedName("nameKey")
    val nameKey: String? = null
)
