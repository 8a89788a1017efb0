/*
 * Gson model holding a last-update string and a nullable list of announcements.
 */
package announcement2

import com.google.gson.annotations.SerializedName

data class ApiAnnouncement(
    @SerializedName("lastUpdate") val lastUpdateInUtc: String? = null,
    @SerializedName("announcements") val announcements: List<ApiAnnouncementInfo>? = null
)
