package app.preferences

import android.content.Context
import android.content.SharedPreferences

/** The app's own preferences file (the announcements remember there which they delivered). */
class AppPreferences(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
}
