/*
 * Contract for a store with two MutableStateFlows, one for values and one for devices, each paired
 * with a callback registration method. Device state can also be set through updateDeviceState, and
 * reset returns Unit.
 */
package app.universe;

import app.energy2.WelbeDexConfiguration;
import app.result.Result2;

import de.telnevio.apps.android.universe.cache.UniverseValueState;

import welbedex.WelbeDexOptions;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface UniverseValueStore {
    Unit reset();

    MutableStateFlow getValueState();

    void registerValueCallback(Result2<WelbeDexOptions> valueCallback);

    MutableStateFlow getDeviceState();

    void registerDeviceCallback(Result2<WelbeDexConfiguration> deviceCallback);

    void updateDeviceState(WelbeDexConfiguration state, UniverseValueState.SetState setState);
}
