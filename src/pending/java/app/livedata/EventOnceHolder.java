package app.livedata;

import callback.ValueCallback;

/**
 * Wraps a callback with a pending flag; the flag starts as false.
 */
public final class EventOnceHolder<T> {

    public final ValueCallback callback;

    public boolean pending;

    public EventOnceHolder(ValueCallback callback) {
        this.callback = callback;
    }
}
