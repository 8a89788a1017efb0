/*
 * Keeps a value state in a mutable state flow that starts as not set. Reset and dispatch both use
 * compare-and-set loops, so concurrent dispatches each build on the latest value instead of losing
 * one another's changes.
 */
package app.state;

import coroutines.StateFlows;

import app.result.StateUpdate;
import app.result.ValueState;
import app.device.StateMapper;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateStoreImpl implements StateStore {
    public final MutableStateFlow state;

    public StateStoreImpl() {
        ValueState.NotSetState notSetState = ValueState.NotSetState.instance;
        this.state = StateFlows.mutableStateFlow(notSetState);
    }

    @Override public Unit reset() {
        MutableStateFlow flow = this.state;
        Object value;
        while (true) {
            value = flow.getValue();
            ValueState state = (ValueState) value;
            ValueState.NotSetState notSetState = ValueState.NotSetState.instance;
            if (flow.compareAndSet(value, notSetState)) break;
        }
        return Unit.INSTANCE;
    }

    @Override public Unit dispatch(StateUpdate result) {
        MutableStateFlow flow = this.state;
        Object value;
        while (true) {
            value = flow.getValue();
            ValueState state = (ValueState) value;

            // The mapper may run more than once for a single dispatch when another writer wins the
            // race, so its result must come from its inputs alone.
            ValueState combined = StateMapper.toCombinedState(state, result);
            if (flow.compareAndSet(value, combined)) break;
        }
        return Unit.INSTANCE;
    }

    @Override public MutableStateFlow getState() {
        return this.state;
    }
}
