/*
 * Contract for a store that holds one mutable state flow, resets it, and folds each dispatched
 * Result2 into it.
 */
package app.state2;

import app.result.Result2;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.jetbrains.annotations.NotNull;

public interface StateStore {
    @NotNull
    MutableStateFlow getState();

    @NotNull
    Unit reset();

    @NotNull
    Unit dispatch(@NotNull Result2 result);
}
