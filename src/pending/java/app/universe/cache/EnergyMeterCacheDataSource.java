package app.universe.cache;

import de.telnevio.apps.android.universe.cache.UniverseValueState;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import pcc.PccConfig;

import app.result.Result2;

/**
 * Cache contract for energy meter data; observers read state through getStateFlow.
 */
public interface EnergyMeterCacheDataSource {

    void setState(PccConfig config, UniverseValueState.SetState state);

    void setCallback(Result2<PccConfig> result);

    MutableStateFlow getStateFlow();

    Unit reset();
}
