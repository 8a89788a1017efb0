/*
 * Contract for folding Result2 values into an exposed state flow, with reset.
 */
package app.state.holder;

import app.result.Result2;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface ScreenStateHolder<T> {
    Unit apply(Result2 result);

    MutableStateFlow stateFlow();

    Unit reset();
}
