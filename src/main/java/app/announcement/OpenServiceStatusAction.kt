/*
 * Click action for the announcement: an incident opens the owner's serviceStatusUrl through an
 * ACTION_VIEW intent, and a maintenance click does nothing.
 */
package app.announcement

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.launch.startActivitySafely
import app.service.status.ServiceEvent

class OpenServiceStatusAction(
    val owner: AnnouncementManager, val state: ServiceEvent, val activity: Activity
) : Function0<Unit> {
    override fun invoke() {
        when (state) {
            is ServiceEvent.Incident -> {
                activity.startActivitySafely(
                    Intent(Intent.ACTION_VIEW, Uri.parse(owner.serviceStatusUrl))
                )
            }

            is ServiceEvent.Maintenance -> {
            }
        }
    }
}
