/*
 * Keeps one state flow that starts as not-set. update merges each result into the current state,
 * and reset puts it back to not-set. Both methods write through compare-and-set retry loops, so
 * concurrent callers do not overwrite each other.
 */
package app.state5;

import app.device.ValueStateMapper;
import app.result.Result2;
import app.result.ValueState;

import flow.ops.StateFlows;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateHolderImpl implements LocalAdminCacheDataSource {
    public final MutableStateFlow state = StateFlows.stateFlow(ValueState.NotSetState.instance);

    @Override
    public Unit update(Result2 value) {
        MutableStateFlow flow;
        Object currentValue;
        do {
            flow = this.state;
            currentValue = flow.getValue();
        } while (!flow.compareAndSet(currentValue, ValueStateMapper.toCombinedState((ValueState) currentValue, value)));
        return Unit.INSTANCE;
    }

    @Override
    public Unit reset() {
        MutableStateFlow flow;
        Object currentValue;
        do {
            flow = this.state;
            currentValue = flow.getValue();
        } while (!flow.compareAndSet(currentValue, ValueState.NotSetState.instance));
        return Unit.INSTANCE;
    }

    @Override
    public MutableStateFlow getState() {
        return this.state;
    }
}
