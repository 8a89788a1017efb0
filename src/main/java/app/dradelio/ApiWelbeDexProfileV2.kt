/*
 * Gson model of one profile, identified by id, holding its list of season plans.
 */
package app.dradelio

import com.google.gson.annotations.SerializedName

data class ApiWelbeDexProfileV2(
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("seasonPlans") val seasonPlans: List<ApiSeasonPlanV2>? = null
)
