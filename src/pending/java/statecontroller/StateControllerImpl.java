package statecontroller;

import app.device.ValueStateMapper;
import app.flow.StateFlows;
import app.result.ValueChange;
import app.result.ValueState;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlowImpl;

public final class StateControllerImpl implements StateController {
    public final StateFlowImpl first;
    public final StateFlowImpl second;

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
        StateFlowImpl flow;
        Object current;
        do {
            flow = this.first;
            current = flow.getValue();
        } while(!flow.compareAndSet(current, ValueState.NotSetState.instance));

        StateFlowImpl secondFlow;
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
        StateFlowImpl flow;
        Object current;
        do {
            flow = this.first;
            current = flow.getValue();
        } while(!flow.compareAndSet(current, ValueStateMapper.toCombinedState((ValueState)current, change)));

        return Unit.INSTANCE;
    }

    public Unit updateSecond(ValueChange change) {
        StateFlowImpl flow;
        Object current;
        do {
            flow = this.second;
            current = flow.getValue();
        } while(!flow.compareAndSet(current, ValueStateMapper.toCombinedState((ValueState)current, change)));

        return Unit.INSTANCE;
    }

    public StateFlowImpl getFirstState() {
        return this.first;
    }

    public StateFlowImpl getSecondState() {
        return this.second;
    }
}
