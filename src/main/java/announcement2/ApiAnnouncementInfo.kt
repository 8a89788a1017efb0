/*
 * Gson model of one announcement: an id, start and end time strings, and its affected services,
 * each defaulting to null.
 */
package announcement2

import com.google.gson.annotations.SerializedName

data class ApiAnnouncementInfo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("start") val startInUtc: String? = null,
    @SerializedName("end") val endInUtc: String? = null,
    @SerializedName("affectedServices") val affectedServices: List<ApiAffectedServices>? = null
)
