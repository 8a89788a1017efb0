/*
 * Logs each activity's pause and resume to the main logger as screen messages tagged with the
 * activity's class name. It only receives events once registered as activity lifecycle callbacks
 * on the Application. The other lifecycle callbacks do nothing.
 */
package app.logging2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import de.telnevio.apps.android.core.entity.LogMessage
import de.telnevio.apps.android.logging.logger.MainLogger

class ActivityLifecycleLogger(
        private val logger: MainLogger
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
        // The name comes from the runtime class, so each activity subclass is logged under its own
        // simple name.
        logger.log(LogMessage.ScreenMessage(activity.javaClass.simpleName, "Pause"))
    }

    override fun onActivityResumed(activity: Activity) {
        logger.log(LogMessage.ScreenMessage(activity.javaClass.simpleName, "Resume"))
    }

    // region not used
    override fun onActivityStarted(activiActivityty: Activity) {
        // no-op
    }

    override fun onActivityStopped(activity: Activity) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no-op
    }
    // endregion
}
