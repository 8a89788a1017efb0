@file:JvmName("ActivityLauncher")
package app.launch

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent

/** Starts [intent], ignoring the case where no activity can handle it. */
fun Activity.startActivitySafely(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // A missing handler is swallowed, so callers get no signal that nothing started.
        Unit
    }
}
