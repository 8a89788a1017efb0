package app.state;

import app.result.StateUpdate;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Holds one observable state value; reset and dispatch update it atomically.
 */
public interface StateStore {
    public abstract StateFlowImpl getState();

    public Unit reset();

    public Unit dispatch(StateUpdate result);
}
