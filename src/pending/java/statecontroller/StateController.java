package statecontroller;

import app.result.ValueChange;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Two independent value states that can be reset together or updated one at a time.
 */
public interface StateController {
    Unit reset();

    Unit updateFirst(ValueChange change);

    Unit updateSecond(ValueChange change);

    StateFlowImpl getFirstState();

    StateFlowImpl getSecondState();
}
