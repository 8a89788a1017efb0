/*
 * An LRU cache of at most 20 B_2 entries keyed by string, which fills a missing entry from store
 * when it is asked for one.
 */
package app.support

import android.text.TextUtils
import androidx.collection.LruCache
import checks.Assert
import com.google.android.gms.internal.measurement.B_2
import com.google.android.gms.internal.measurement.p1_2
import com.google.android.gms.measurement.internal.d_2

class ServiceConfigCache(@JvmField val store: d_2) : LruCache<String, B_2>(20) {
    override fun create(key: String): B_2? {
        Assert.notEmpty(key)
        store.h()
        Assert.notEmpty(key)
        if (TextUtils.isEmpty(key)) {
            return null
        }

        var x: p1_2? = store.h.get(key)
        // Returning null for an empty key, a missing entry or one whose t() is 0 leaves nothing
        // cached for that key.
        if (x == null || x.t() == 0) {
            return null
        }

        if (store.h.containsKey(key) && store.h.get(key) != null) {
            store.q(key, store.h.get(key))
        } else {
            store.B(key)
        }

        // After q or B has run for the key, the value is read from a snapshot of store.j_3 and is
        // null if absent.
        return store.j_3.snapshot().get(key)
    }
}
