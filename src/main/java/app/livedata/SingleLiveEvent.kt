/*
 * A LiveData that flags each new value as pending and wraps every observer in an EventDispatcher,
 * logging a warning when another observer registers while one is already active.
 */
package app.livedata

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    @JvmField val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, Observer(EventDispatcher(this, observer) as (T) -> Unit))
    }

    @MainThread
    override fun setValue(value: T) {
        // The flag is raised before the base call so it is already set when that call notifies
        // observers.
        pending.set(true)
        super.setValue(value)
    }
}
