package dialog2

import android.app.Activity
import announcement.AnnouncementData
import app.refreshable.ManagedScope
import app.updates.UpdatesController
import de.telnevio.apps.android.core.entity.AppName
import de.telnevio.apps.android.core.entity.AppVersion
import prefs.util.ContextHolder
import java.lang.ref.WeakReference

/**
 * The app update check's state (UpdateLifecycleCallbacks, CheckUpdateLambda): which app and version
 * is running, where the published versions come from, and, while an activity is in front, that
 * activity, the scope of its check and the update overlay shown on it.
 */
class UpdateState(
    val contextHolder: ContextHolder,
    val updatesController: UpdatesController,
    val appName: AppName,
    val appVersion: AppVersion,
) {
    /** The activity in front (set on resume, cleared on pause). */
    var activityRef: WeakReference<Activity> = WeakReference(null)

    /** The update overlay on that activity, once the check has shown one. */
    var announcementRef: WeakReference<AnnouncementData> = WeakReference(null)

    /** The scope the running check is launched in; closed on pause. */
    var managedScope: ManagedScope? = null
}
