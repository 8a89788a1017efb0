/*
 * Opens the app's private "local_session" shared preferences file, using the Android context held
 * by the Koin scope.
 */
package ralrolio

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * Provides [SharedPreferences] from local session file.
 */
private fun Scope.localSessionPreferences(): SharedPreferences {
    // With MODE_PRIVATE, the file can only be read or written by this app.
    return androidContext().getSharedPreferences("local_session", Context.MODE_PRIVATE)
}
