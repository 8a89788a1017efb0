/*
 * Opens a URL in whatever app handles a VIEW intent, with an alias for Java callers.
 */
package app.intent

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

object IntentManager {
    private val TAG: String = IntentManager::class.simpleName ?: "IntentManager"

    fun openUrl(context: Context, url: String) {
        // Surrounding whitespace is trimmed before parsing, so a pasted URL with a trailing space
        // or newline still parses.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.trim().toString()))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, e.toString())
        }
    }

    /** openUrl for the Java callers (the home menu's support entry). */
    @JvmStatic
    fun open(context: Context, url: String) = openUrl(context, url)
}
