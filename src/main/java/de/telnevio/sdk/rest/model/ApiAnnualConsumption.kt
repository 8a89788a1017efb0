/*
 * Gson-mapped link from a profile id to a resident count and an integer consumption, all null by
 * default.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

class ApiAnnualConsumption(
    @SerializedName("profileId")
    val profileId: String? = null,
    @SerializedName("residentsCount")
    val residentsCount: Int? = null,
    @SerializedName("consumption")
    val consumption: Int? = null
)
