/*
 * Listener that pushes each changed double into a shared state flow as a float, replacing whatever
 * value the flow held.
 */
package state2;

import app.listener.ValueListener;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdater implements ValueListener {

    public final MutableStateFlow state;

    public StateUpdater(MutableStateFlow state) {
        this.state = state;
    }

    @Override // app.listener.ValueListener
    public final void onValueChanged(double newValue) {
        MutableStateFlow state;
        Object value;
        // Retry until the new value replaces the one just read.
        do {
            state = this.state;
            // The current value must be a Number or the cast below throws; narrowing rounds, so
            // 0.1 is stored as the nearest float, and a double beyond float range is stored as
            // infinity.
            value = state.getValue();
            ((Number) value).floatValue();
        } while (!state.compareAndSet(value, Float.valueOf((float) newValue)));
    }
}
