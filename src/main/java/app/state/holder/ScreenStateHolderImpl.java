/*
 * Keeps screen state in a MutableStateFlow that starts as ValueState.NotSet. apply merges each
 * Result2 into the current value through GcStateMapper, and reset puts NotSet back. Both use a
 * compare-and-set retry loop, so a concurrent write between the read and the set is never lost.
 */
package app.state.holder;

import app.device.GcStateMapper;
import kotlinx.coroutines.flow.StateFlowKt;
import app.result.Result2;
import app.result.ValueState;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScreenStateHolderImpl implements ScreenStateHolder {
    public final MutableStateFlow state;

    public ScreenStateHolderImpl() {
        this.state = StateFlowKt.MutableStateFlow(ValueState.NotSet.INSTANCE);
    }

    @Override
    public final Unit reset() {
        MutableStateFlow stateFlowImpl;
        Object value;
        do {
            stateFlowImpl = this.state;
            value = stateFlowImpl.getValue();
        } while (!stateFlowImpl.compareAndSet(value, ValueState.NotSet.INSTANCE));
        return Unit.INSTANCE;
    }

    @Override
    public final Unit apply(Result2 result) {
        MutableStateFlow stateFlowImpl;
        Object value;
        do {
            stateFlowImpl = this.state;
            value = stateFlowImpl.getValue();
        } while (!stateFlowImpl.compareAndSet(value, GcStateMapper.map((ValueState) value, result)));
        return Unit.INSTANCE;
    }

    @Override
    public final MutableStateFlow stateFlow() {
        return this.state;
    }
}
