package de.telnevio.installer

import android.app.Application
import app.startup.KoinStarter
import de.telnevio.apps.android.announcement.manager.AnnouncementActivityCallbacks
import de.telnevio.apps.android.update.manager.UpdateLifecycleCallbacks
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * Preference key for the selected environment.
 */
const val PREF_ENVIRONMENT = "_environment"

/**
 * The application: starts Koin with every module before any activity is created, then registers
 * the activity callbacks of the app update check and of the status announcements.
 */
class SMAApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin(KoinStarter(this))
        // The update check runs for the activity in front: on each resume it compares the running
        // version with the published ones and shows the update dialog over the activity.
        registerActivityLifecycleCallbacks(UpdateLifecycleCallbacks(GlobalContext.get().get()))
        // The status announcements (incidents, maintenances) over the activity in front.
        registerActivityLifecycleCallbacks(AnnouncementActivityCallbacks(GlobalContext.get().get()))
    }
}
