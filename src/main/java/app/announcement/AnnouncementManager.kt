package app.announcement

import android.app.Activity
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import announcement.AnnouncementData
import app.refreshable.ManagedScope
import app.service.status.ServiceEvent
import app.setup.DateTimeFormatHelper
import de.telnevio.apps.android.announcement.interactor.incident.GetIncidentUseCase
import de.telnevio.apps.android.announcement.interactor.maintenance.GetMaintenancesUseCase
import de.telnevio.apps.android.announcement.interactor.maintenance.SetMaintenanceDeliveredUseCase
import java.lang.ref.WeakReference
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * The status announcements over the activity in front (AnnouncementActivityCallbacks): the
 * incidents and maintenances of the status service waiting to be shown, the one shown (a banner
 * at the top of the activity's window) and when the last of them was closed.
 */
class AnnouncementManager internal constructor(
    val idSource: Lazy<Any>,
    internal val getIncidentUseCase: GetIncidentUseCase,
    internal val getMaintenancesUseCase: GetMaintenancesUseCase,
    internal val setMaintenanceDeliveredUseCase: SetMaintenanceDeliveredUseCase,
    val dateTimeFormatHelper: DateTimeFormatHelper,
) {
    /** The banner shown on the activity in front, if any. */
    var announcementView: WeakReference<AnnouncementData> = WeakReference(null)

    /** The same banner under the name the close action uses. */
    var overlayRef: WeakReference<AnnouncementData>
        get() = announcementView
        set(value) { announcementView = value }

    var managedScope: ManagedScope? = null
    var currentActivity: WeakReference<Activity> = WeakReference(null)

    /** When the last announcement was closed with none left (null: not yet). */
    var lastCheckedAt: Long? = null

    /** The public status page's address, as the id source last gave it. */
    var currentToken: String? = null

    /** The status page an incident's action opens (the id source's address). */
    val serviceStatusUrl: String get() = currentToken.orEmpty()

    /** The announcements waiting to be shown, in arrival order, each once. */
    val activeAnnouncements: MutableSet<ServiceEvent> = Collections.synchronizedSet(LinkedHashSet())

    companion object {
        /** After the last announcement is closed, activities resumed within this time check none. */
        val CHECK_INTERVAL: Duration = 15.minutes

        /**
         * Shows the first waiting announcement at the top of the activity in front (on the main
         * thread), unless one is shown already or none waits.
         */
        suspend fun showAnnouncement(manager: AnnouncementManager): Unit = withContext(Dispatchers.Main) {
            val activity = manager.currentActivity.get() ?: return@withContext
            if (manager.announcementView.get() != null) return@withContext
            val event = synchronized(manager.activeAnnouncements) { manager.activeAnnouncements.firstOrNull() } ?: return@withContext
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT,
            ).apply { gravity = Gravity.TOP }
            val announcement = AnnouncementData(activity, params)
            manager.announcementView = WeakReference(announcement)
            val content = AnnouncementContent(manager, event, announcement, activity)
            announcement.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            announcement.composeView.setContent { content() }
            announcement.windowManager?.addView(announcement.composeView, params)
        }
    }
}
