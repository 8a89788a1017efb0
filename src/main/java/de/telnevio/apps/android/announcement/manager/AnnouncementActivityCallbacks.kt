/*
 * Ties the announcement check to the activity lifecycle. On resume it stores the activity and
 * opens a fresh ManagedScope. Unless the activity is exempt or the last check is recent, it then
 * combines the token, incident and maintenance flows into the manager's active announcements and
 * calls showAnnouncement after each combined emission. On pause it removes any shown view, closes
 * the scope so collection stops, and clears the activity reference.
 */
package de.telnevio.apps.android.announcement.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewManager
import announcement.AnnouncementExemptActivity
import app.announcement.AnnouncementManager
import app.apierror.Resource
import app.data.web.AnnouncementIdSource
import app.refreshable.ManagedScope
import de.telnevio.apps.android.core.extensions.getOrNull
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class AnnouncementActivityCallbacks(val manager: AnnouncementManager) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    override fun onActivityPaused(activity: Activity) {
        manager.run {
            // The view is detached through its own ViewManager before the reference is dropped, so
            // it does not stay attached to a paused window.
            announcementView.get()?.let { data ->
                data.viewManager?.removeView(data.view)
            }

            announcementView = WeakReference(null)

            // Closing the scope ends the combine collection started on resume.
            managedScope?.close()
            managedScope = null

            currentActivity = WeakReference(null)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // no-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityResumed(activity: Activity) {
        manager.run {
            currentActivity = WeakReference(activity)
            // The scope is created before the early return, so every resume leaves one for pause
            // to close.
            managedScope = ManagedScope()

            // && binds tighter than ||, so the time test only applies when lastCheckedAt is set.
            // If it is null, a non-exempt activity is always checked. If less than CHECK_INTERVAL
            // has passed since it was set, the check is skipped.
            if (activity is AnnouncementExemptActivity || lastCheckedAt != null && System.currentTimeMillis() - lastCheckedAt!! < AnnouncementManager.CHECK_INTERVAL.inWholeMilliseconds) {
                return
            }

            managedScope?.launch {

                combine(
                    (idSource.value as AnnouncementIdSource).tokenFlow(),
                    getIncidentUseCase.observe(),
                    getMaintenancesUseCase.observe()
                ) { token, incidentList, maintenanceList ->
                    currentToken = token
                    // While either source is still loading, the list is cleared so no partial set
                    // of announcements is shown.
                    if (incidentList !is Resource.Loading && maintenanceList !is Resource.Loading) {
                        incidentList.getOrNull()?.let { incident ->
                            activeAnnouncements.add(incident)
                        }

                        maintenanceList.getOrNull()?.let { activeAnnouncements += it }
                    } else {
                        activeAnnouncements.clear()
                    }
                }.collect {
                    // Runs after every combined emission, including ones that only cleared the
                    // list.
                    AnnouncementManager.showAnnouncement(manager)
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }
}
