/*
 * Contract for a UI state holder that can dispatch results, reset, and expose its
 * MutableStateFlow.
 */
package state;

import app.result.Result2;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface UiStateStore {
    Unit reset();

    Unit dispatch(Result2 result2);

    MutableStateFlow getState();
}
