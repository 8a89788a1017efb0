package app.livedata;

import settings.state.ValueCallback;

/**
 * Wraps a callback with a pending flag; the flag starts as false.
 */
public final class EventOnceHolder<T> {

    public final ValueCallback callback;

    public boolean pending;

    public EventOnceHolder(ValueCallback callback) {
        this.callback = callback;
    }

    /** The callback, once: marks it handled (EventObserver skips a handled holder). */
    public ValueCallback dispatch() {
        pending = true;
        return callback;
    }
}
