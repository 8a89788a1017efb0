package app.state.holder;

import app.result.Result2;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Holder of one screen value state exposed as a flow.
 */
public interface ScreenStateHolder {
    Unit apply(Result2 result);

    StateFlowImpl stateFlow();

    Unit reset();
}
