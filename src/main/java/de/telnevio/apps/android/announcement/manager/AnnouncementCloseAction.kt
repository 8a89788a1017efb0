/*
 * Closes a shown announcement when called as a no-argument function: removes its view, drops the
 * manager's overlay reference, then reports the closed event.
 */
package de.telnevio.apps.android.announcement.manager

import announcement.AnnouncementData
import app.announcement.AnnouncementManager
import app.service.status.ServiceEvent
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class AnnouncementCloseAction(
    val overlay: AnnouncementData,
    val manager: AnnouncementManager,
    val scope: ServiceEvent,
) : () -> Unit {

    override fun invoke() {
        overlay.viewManager?.removeView(overlay.view)
        manager.overlayRef = WeakReference(null)
        // Nothing is reported when the manager has no scope.
        manager.managedScope?.launch { manager.onAnnouncementClosed(scope) }
    }
}
