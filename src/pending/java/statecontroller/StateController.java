package statecontroller;

import app.result.ValueChange;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Two independent value states that can be reset together or updated one at a time.
 */
public interface StateController {
    Unit reset();

    Unit updateFirst(ValueChange change);

    Unit updateSecond(ValueChange change);

    MutableStateFlow getFirstState();

    MutableStateFlow getSecondState();
}
