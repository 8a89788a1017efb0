/*
 * Contract for a mutable state flow that can be reset or fed state updates.
 */
package app.state;

import app.result.StateUpdate;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface StateStore {
    public abstract MutableStateFlow getState();

    public Unit reset();

    public Unit dispatch(StateUpdate result);
}
