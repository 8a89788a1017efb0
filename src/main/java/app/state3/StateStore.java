/*
 * Declares a supported-features store: a mutable state flow, plus calls to publish a value and to
 * reset it.
 */
package app.state3;

import domain.features.SupportedFeatures;

import app.result.ValueState;
import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface StateStore {
    Unit reset();

    MutableStateFlow<ValueState<SupportedFeatures>> getState();

    Unit dispatch(SupportedFeatures supportedFeatures);
}
