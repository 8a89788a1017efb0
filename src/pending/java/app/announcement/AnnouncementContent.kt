package app.announcement

import android.app.Activity
import androidx.compose.runtime.Composer
import app.service.status.ServiceEvent
import app.setup.DateTimeFormatHelper
import app.storage.AnnouncementData
import de.telnevio.apps.android.announcement.R
import de.telnevio.apps.android.announcement.compose.AnnouncementNotification
import de.telnevio.apps.android.announcement.manager.AnnouncementCloseAction

class AnnouncementContent(
    val owner: AnnouncementManager,
    val state: ServiceEvent,
    val announcement: AnnouncementData,
    val activity: Activity
) : Function2<Composer, Int, Unit> {
    /**
     * Compose entry point: reads the event type once and builds headline, title and description
     * before emitting the notification.
     */
    override fun invoke(
        composer: Composer, changedFlags: Int
    ) {
        // Nothing changed and the composer may skip this group
        if ((changedFlags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val dateTimeFormatHelper = owner.dateTimeFormatHelper
        val context = dateTimeFormatHelper.context
        val serviceEvent = state
        val isIncident = serviceEvent is ServiceEvent.Incident
        val headline = if (isIncident) {
            context.getString(R.string.announcement_incident_headline)
        } else {
            // The event type is limited to Incident or Maintenance; any other subtype fails here,
            // and the same check repeats for each text.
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
            // Maintenance title always shows the start; the end is optional.
            val startText = DateTimeFormatHelper.formatDateTime(serviceEvent.start)
            val endTime = serviceEvent.end
            var endText: String? = null
            if (endTime != null) {
                endText = DateTimeFormatHelper.formatDateTime(endTime)
            }
            // A missing end, or one that formats to an empty string, selects the title variant
            // without an end time.
            if (endText.isNullOrEmpty()) {
                context.getString(R.string.announcement_maintenance_title_no_end_time, startText)
            } else {
                context.getString(R.string.announcement_maintenance_title, startText, endText)
            }
        }
        // Only incidents carry a description; maintenance passes null.
        val description = if (isIncident) {
            context.getString(R.string.announcement_incident_description)
        } else {
            if (serviceEvent !is ServiceEvent.Maintenance) {
                throw NoWhenBranchMatchedException()
            }
            null
        }
        // Each callback sits in its own group with a distinct key so the two remembered values do
        // not collide.
        composer.startReplaceableGroup(-747352261)
        // Rebuilds the close action when announcement, owner or state changes; otherwise the
        // remembered instance is reused.
        val closeChanged = composer.changed(announcement) or composer.changed(owner) or composer.changed(state)
        var closeValue = composer.rememberedValue()
        if (closeChanged || closeValue === Composer.Empty) {
            closeValue = AnnouncementCloseAction(announcement, owner, state)
            composer.updateRememberedValue(closeValue)
        }
        val onClose = closeValue as Function0<Unit>
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-747345492)
        // The open action depends on owner, state and activity, so a new activity also replaces
        // it.
        val openChanged = composer.changed(owner) or composer.changed(state) or composer.changed(activity)
        var openValue = composer.rememberedValue()
        if (openChanged || openValue === Composer.Empty) {
            openValue = OpenServiceStatusAction(owner, state, activity)
            composer.updateRememberedValue(openValue)
        }
        val onOpenStatus = openValue as Function0<Unit>
        composer.endReplaceableGroup()
        AnnouncementNotification(headline, title, description, state, onClose, onOpenStatus, composer, 0)
    }
}
