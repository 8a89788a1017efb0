/*
 * Forwards a value to the wrapped Observer only while the holder's pending flag is true, and
 * clears the flag in the same step, so each pending mark delivers at most one value.
 */
package app.livedata;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventDispatcher
    implements Function1 {

    public final SingleLiveEvent holder;
    public final Observer liveData;

    public EventDispatcher(SingleLiveEvent holder, Observer liveData) {
        this.holder = holder;
        this.liveData = liveData;
    }

    @Override
    public Object invoke(Object value) {
        // compareAndSet turns true into false atomically, so if two calls race only one of them
        // sees true and forwards.
        if (holder.pending.compareAndSet(true, false)) {
            liveData.onChanged(value);
        }
        return Unit.INSTANCE;
    }
}
