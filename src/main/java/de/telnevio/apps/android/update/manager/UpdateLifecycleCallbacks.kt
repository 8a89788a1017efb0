/*
 * Ties the update check to the activity lifecycle. Each resume stores the activity and launches
 * CheckUpdateLambda on the IO dispatcher in a fresh ManagedScope. Each pause removes any shown
 * update window and clears the scope and both weak references, so a dialog lives only between one
 * resume and the next pause.
 */
package de.telnevio.apps.android.update.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import dialog2.UpdateState
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.refreshable.ManagedScope

class UpdateLifecycleCallbacks(private val updateState: UpdateState) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {
        updateState.run {
            val model = announcementRef.get()
            // The view is removed while its reference is still held; if no dialog was shown, both
            // calls are skipped.
            model?.windowManager?.removeView(model.composeView)
            announcementRef = WeakReference(null)

            managedScope?.close()
            managedScope = null
            activityRef = WeakReference(null)
        }
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityResumed(activity: Activity) {
        updateState.run {
            activityRef = WeakReference(activity)
            val scope = ManagedScope()
            managedScope = scope
            scope.launch(Dispatchers.IO) {
                CheckUpdateLambda(updateState).invoke()
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}
}
