/*
 * Builds the texts of a service-status announcement from the event type and renders them with
 * AnnouncementNotification. Incidents use fixed string resources for headline, title and
 * description. Maintenance uses its own headline, a title built from the formatted start and
 * optional end time, and no description. Any ServiceEvent that is neither Incident nor Maintenance
 * throws NoWhenBranchMatchedException at its first check.
 */
package app.announcement

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.service.status.ServiceEvent
import app.setup.DateTimeFormatHelper
import announcement.AnnouncementData
import de.telnevio.apps.android.announcement.R
import de.telnevio.apps.android.announcement.compose.AnnouncementNotification
import de.telnevio.apps.android.announcement.manager.AnnouncementCloseAction

class AnnouncementContent(
    val owner: AnnouncementManager,
    val state: ServiceEvent,
    val announcement: AnnouncementData,
    val activity: Activity
) {
    @Composable
    operator fun invoke() {
        val context = activity
        val serviceEvent = state
        val isIncident = serviceEvent is ServiceEvent.Incident
        val headline = if (isIncident) {
            context.getString(R.string.announcement_incident_headline)
        } else {
            if (serviceEvent !is ServiceEvent.Maintenance) {
                throw NoWhenBranchMatchedException()
            }
            context.getString(R.string.announcement_maintenance_headline)
        }
        val title = if (isIncident) {
            context.getString(R.string.announcement_incident_title)
        } else {
            if (serviceEvent !is ServiceEvent.Maintenance) {
                throw NoWhenBranchMatchedException()
            }
            val startText = DateTimeFormatHelper.formatDateTime(serviceEvent.start)
            val endTime = serviceEvent.end
            var endText: String? = null
            if (endTime != null) {
                endText = DateTimeFormatHelper.formatDateTime(endTime)
            }
            // An end that is null, or that formats to an empty string, picks the title with only
            // the start.
            if (endText.isNullOrEmpty()) {
                context.getString(R.string.announcement_maintenance_title_no_end_time, startText)
            } else {
                context.getString(R.string.announcement_maintenance_title, startText, endText)
            }
        }
        val description = if (isIncident) {
            context.getString(R.string.announcement_incident_description)
        } else {
            if (serviceEvent !is ServiceEvent.Maintenance) {
                throw NoWhenBranchMatchedException()
            }
            // A maintenance event passes a null description to the notification.
            null
        }
        // Each callback is remembered with the values it captures, so a new announcement, owner
        // or activity rebuilds it.
        val onClose = remember(announcement, owner, state) { AnnouncementCloseAction(announcement, owner, state) }
        // Keyed on activity as well, because the action starts its intent from that activity.
        val onOpenStatus = remember(owner, state, activity) { OpenServiceStatusAction(owner, state, activity) }
        AnnouncementNotification(headline, title, description, state, onClose, onOpenStatus)
    }
}
