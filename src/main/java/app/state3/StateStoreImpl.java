/*
 * Keeps the supported features in one MutableStateFlow that starts as NotSet. Dispatch replaces
 * the value with Success, and reset returns it to NotSet; collectors of getState see each change.
 */
package app.state3;

import app.result.ValueState;

import domain.features.SupportedFeatures;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateStoreImpl implements StateStore {
    /**
     * Starting as NotSet lets readers tell that no features have been dispatched yet.
     */
    public final MutableStateFlow<ValueState<SupportedFeatures>> state = StateFlowKt.MutableStateFlow(ValueState.NotSet.INSTANCE);

    @Override
    public final Unit reset() {
        MutableStateFlow<ValueState<SupportedFeatures>> stateFlow;
        ValueState<SupportedFeatures> snapshot;
        // Compare-and-set loop until the state has been replaced by NotSet
        do {
            stateFlow = state;
            snapshot = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(snapshot, ValueState.NotSet.INSTANCE));
        return Unit.INSTANCE;
    }

    @Override
    public final MutableStateFlow<ValueState<SupportedFeatures>> getState() {
        // Returns the live flow itself, so holders of it can also set values directly.
        return state;
    }

    @Override
    public final Unit dispatch(SupportedFeatures supportedFeatures) {
        ValueState.Success<SupportedFeatures> valueState = new ValueState.Success<>(supportedFeatures);
        // A plain assignment means the latest dispatch wins. StateFlow skips a value equal to the
        // current one, so re-dispatching equal features may not notify collectors.
        this.state.setValue(valueState);
        return Unit.INSTANCE;
    }
}
