/*
 * Handles an announcement being closed. Maintenances are marked delivered and the event leaves the
 * active list. An empty list stamps lastCheckedAt, which holds off checks on resume for
 * CHECK_INTERVAL. Otherwise the next announcement is shown.
 */
package de.telnevio.apps.android.announcement.manager

import app.announcement.AnnouncementManager
import app.service.status.ServiceEvent

internal suspend fun AnnouncementManager.onAnnouncementClosed(event: ServiceEvent) {
    if (event is ServiceEvent.Maintenance) {
        setMaintenanceDeliveredUseCase.markDelivered(event)
    }

    activeAnnouncements.remove(event)
    if (activeAnnouncements.isEmpty()) {
        lastCheckedAt = System.currentTimeMillis()
    } else {
        AnnouncementManager.showAnnouncement(this)
    }
}
