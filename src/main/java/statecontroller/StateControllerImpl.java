/*
 * Keeps two MutableStateFlows that both start at ValueState.NotSet. reset puts both back to
 * NotSet, while updateFirst and updateSecond fold a Result2 into the current value through
 * GcStateMapper.map. Every write is a compare-and-set retry loop, so a concurrent writer's change
 * is never overwritten unseen. The getters hand out the live flows themselves, so callers observe
 * and can write the same state.
 */
package statecontroller;

import app.device.GcStateMapper;
import app.result.Result2;
import app.result.ValueState;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateControllerImpl implements StateController {
    public final MutableStateFlow first;
    public final MutableStateFlow second;

    public StateControllerImpl() {
        // Both flows start from the same NotSet singleton.
        ValueState notSetState = ValueState.NotSet.INSTANCE;
        this.first = StateFlowKt.MutableStateFlow(notSetState);
        this.second = StateFlowKt.MutableStateFlow(notSetState);
    }

    public Unit reset() {
        MutableStateFlow flow;
        Object current;
        // Each flow is reset in its own loop, so the pair is not reset atomically: a reader can
        // briefly see the first at NotSet while the second still holds its old value.
        do {
            flow = this.first;
            current = flow.getValue();
        } while(!flow.compareAndSet(current, ValueState.NotSet.INSTANCE));

        MutableStateFlow secondFlow;
        do {
            secondFlow = this.second;
            current = secondFlow.getValue();
        } while(!secondFlow.compareAndSet(current, ValueState.NotSet.INSTANCE));

        return Unit.INSTANCE;
    }

    public Unit updateFirst(Result2 change) {
        MutableStateFlow flow;
        Object current;
        // If another writer changes the value between read and compareAndSet, the loop reads again
        // and map runs again on the fresh value, so map may run more than once per call.
        do {
            flow = this.first;
            // The cast assumes the flow only ever holds ValueState values.
            current = flow.getValue();
        } while(!flow.compareAndSet(current, GcStateMapper.map((ValueState)current, change)));

        return Unit.INSTANCE;
    }

    public Unit updateSecond(Result2 change) {
        MutableStateFlow flow;
        Object current;
        // Same retry scheme as updateFirst, applied to the second flow.
        do {
            flow = this.second;
            current = flow.getValue();
        } while(!flow.compareAndSet(current, GcStateMapper.map((ValueState)current, change)));

        return Unit.INSTANCE;
    }

    public MutableStateFlow getFirstState() {
        return this.first;
    }

    public MutableStateFlow getSecondState() {
        return this.second;
    }
}
