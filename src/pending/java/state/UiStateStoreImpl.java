/*
 * Keeps one UI value state in a MutableStateFlow that reset and dispatch change through
 * compare-and-set loops, so concurrent callers never lose an update. getState hands out that same
 * flow for observers.
 */
package state;

import flows.StateFlows;

import app.device.ValueStateMapper;
import app.result.Result2;
import app.result.ValueState;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class UiStateStoreImpl implements UiStateStore {

    /**
     * Starts in NotSetState, the same value reset() returns to.
     */
    public final MutableStateFlow state = StateFlows.stateFlowOf(ValueState.NotSetState.INSTANCE);

    @Override
    public Unit reset() {
        MutableStateFlow $this$update$iv;
        Object p0$iv;
        Object prevValue$iv;
        // Compare-and-set retry loop: repeats if another thread changed the value between read and
        // write.
        do {
            $this$update$iv = this.state;
            prevValue$iv = $this$update$iv.getValue();
        } while (!$this$update$iv.compareAndSet(
                (p0$iv = (ValueState) prevValue$iv),
                ValueState.NotSetState.INSTANCE));
        return Unit.INSTANCE;
    }

    @Override
    public Unit dispatch(Result2 result2) {
        MutableStateFlow $this$update$iv;
        Object p0$iv;
        Object prevValue$iv;
        // The new value is computed from the value just read, so toCombinedState may run several
        // times when other threads keep winning the race; only the result from the successful
        // compare-and-set is kept.
        do {
            $this$update$iv = this.state;
            prevValue$iv = $this$update$iv.getValue();
        } while (!$this$update$iv.compareAndSet(
                (p0$iv = prevValue$iv),
                ValueStateMapper.toCombinedState(
                        (ValueState) p0$iv,
                        result2)));
        return Unit.INSTANCE;
    }

    @Override
    public MutableStateFlow getState() {
        // The returned flow is mutable, so a caller can also set it directly, outside the
        // compare-and-set loops.
        return this.state;
    }
}
