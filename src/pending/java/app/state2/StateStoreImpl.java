/*
 * Implements the store with one MutableStateFlow that starts in NotSetState. reset and dispatch
 * both update it through compare-and-set loops, so a concurrent caller's update is not overwritten
 * by a stale read.
 */
package app.state2;

import app.device.ValueStateMapper;
import app.flow.StateFlows;
import app.result.Result2;
import app.result.ValueState;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public final class StateStoreImpl implements StateStore {

    @NotNull
    public final MutableStateFlow state = StateFlows.mutableStateFlow(ValueState.NotSetState.INSTANCE);

    @NotNull
    @Override
    public final MutableStateFlow getState() {
        return state;
    }

    @NotNull
    @Override
    public final Unit reset() {
        ValueState resetState = ValueState.NotSetState.INSTANCE;
        Object current;
        // compare-and-set, retried until no concurrent update interferes
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, resetState));
        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public final Unit dispatch(@NotNull Result2 result) {
        Object current;
        // The combined state is computed from the value read in this attempt. If another update
        // wins the race, the loop rereads and recomputes, so toCombinedState can run more than
        // once for a single dispatch.
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, ValueStateMapper.toCombinedState((ValueState) current, result)));
        return Unit.INSTANCE;
    }
}
