/*
 * Gson model of one weekday plan inside a season plan: the days it covers, a default operation
 * mode, a name and untyped time slots.
 */
package app.dradelio

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.welbedex.v2.model.ApiWelbeDexOperationModeV2

data class ApiWeekDayPlanV2(
    @SerializedName("days") val days: List<Int>? = null,
    @SerializedName("defaultOpMode") val defaultOpMode: ApiWelbeDexOperationModeV2? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("timeSlots") val timeSlots: List<Any>? = null
)
