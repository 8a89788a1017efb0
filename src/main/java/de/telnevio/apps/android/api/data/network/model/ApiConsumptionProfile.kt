/*
 * Network model pairing a profile id with a name key; both are nullable strings defaulting to
 * null.
 */
package de.telnevio.apps.android.api.data.network.model

import com.google.gson.annotations.SerializedName

class ApiConsumptionProfile(
    @SerializedName("profileId")
    val profileId: String? = null,
    @SerializedName("nameKey")
    val nameKey: String? = null,
)
