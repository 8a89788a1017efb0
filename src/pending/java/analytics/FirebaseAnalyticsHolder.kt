/*
 * Lazily creates one shared FirebaseAnalytics by double-checked locking: the unlocked null check
 * skips the lock once set, and the check inside it stops racing threads from creating two.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import firebase.AppHandle

object FirebaseAnalyticsHolder {
    @Volatile
    var instance: FirebaseAnalytics? = null
    val lock = Any()

    fun getAnalytics(): FirebaseAnalytics {
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    val app = AppHandle.getDefault()
                    app.ensureActive()
                    instance = FirebaseAnalytics.getInstance(app.context)
                }
            }
        }
        return instance!!
    }
}
