package storeimpl

import analytics.event.TextProvider
import android.util.Log
import frameworks.PreferencesStore

/**
 * The analytics framework (Firebase Analytics, not in this build): a plain
 * stand-in that keeps the collection switch and writes each event name to the log while
 * collection is on. Collection starts off until the user's sign-in enables it.
 */
class PreferencesStoreImpl : PreferencesStore<TextProvider> {
    @Volatile
    var collectionEnabled: Boolean = false
        private set

    override fun enable() {
        collectionEnabled = true
    }

    override fun disable() {
        collectionEnabled = false
    }

    override fun sendSession(event: TextProvider) {
        if (collectionEnabled) {
            Log.i("Analytics", event.text)
        }
    }
}
