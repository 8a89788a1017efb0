/*
 * Unwraps each holder value: when it is not pending, dispatch() yields the event, which reaches
 * the callback unless it is null.
 */
package app.livedata

import androidx.lifecycle.Observer
import settings.ui.SettingStateObserver

class EventObserver<T>(private val callback: SettingStateObserver) : Observer<EventOnceHolder<T>> {
    override fun onChanged(value: EventOnceHolder<T>) {
        val event = if (value.pending) null else value.dispatch()
        event?.let(callback)
    }
}
