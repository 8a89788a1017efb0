/*
 * Gson model of a season plan: its months, a name and its weekday plans.
 */
package app.dradelio

import com.google.gson.annotations.SerializedName

data class ApiSeasonPlanV2(
    @SerializedName("months") val months: List<Int>? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("weekDayPlans") val weekDayPlans: List<ApiWeekDayPlanV2>? = null
)
