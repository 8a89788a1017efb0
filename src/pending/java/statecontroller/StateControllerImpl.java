package statecontroller;

import app.device.ValueStateMapper;
import app.flow.StateFlows;
import app.result.ValueChange;
import app.result.ValueState;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateControllerImpl implements StateController {
    public final MutableStateFlow first;
    public final MutableStateFlow second;

    public StateControllerImpl() {
        ValueState notSetState = ValueState.NotSetState.instance;
        this.first = StateFlows.create(notSetState);
        this.second = StateFlows.create(notSetState);
    }

    /**
     * Each flow is reset in its own retry loop, so another thread may see the first cleared before
     * the second.
     */
    public Unit reset() {
        MutableStateFlow flow;
        Object current;
        do {
            flow = this.first;
            current = flow.getValue();
        } while(!flow.compareAndSet(current, ValueState.NotSetState.instance));

        MutableStateFlow secondFlow;
        do {
            secondFlow = this.second;
            current = secondFlow.getValue();
        } while(!secondFlow.compareAndSet(current, ValueState.NotSetState.instance));

        return Unit.INSTANCE;
    }

    /**
     * Retries until no concurrent write slipped in between reading and setting, so no change is
     * lost.
     */
    public Unit updateFirst(ValueChange change) {
        MutableStateFlow flow;
        Object current;
        do {
            flow = this.first;
            current = flow.getValue();
        } while(!flow.compareAndSet(current, ValueStateMapper.toCombinedState((ValueState)current, change)));

        return Unit.INSTANCE;
    }

    public Unit updateSecond(ValueChange change) {
        MutableStateFlow flow;
        Object current;
        do {
            flow = this.second;
            current = flow.getValue();
        } while(!flow.compareAndSet(current, ValueStateMapper.toCombinedState((ValueState)current, change)));

        return Unit.INSTANCE;
    }

    public MutableStateFlow getFirstState() {
        return this.first;
    }

    public MutableStateFlow getSecondState() {
        return this.second;
    }
}
