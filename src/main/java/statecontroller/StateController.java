/*
 * Declares a controller over two MutableStateFlows that are reset together or updated one at a
 * time with a Result2 change.
 */
package statecontroller;

import app.result.Result2;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface StateController {
    Unit reset();

    Unit updateFirst(Result2 change);

    Unit updateSecond(Result2 change);

    MutableStateFlow getFirstState();

    MutableStateFlow getSecondState();
}
