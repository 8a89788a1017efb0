package ui.contract;

import app.gridsettings.model.GridSettingConfig;
import app.result.Result2;
import gridsettings2.GridSettingConfigSetStates;
import fallback.ActivePowerFallbackRequestType;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * UI action contract. The state is exposed through getStateFlow so collectors see the latest
 * value.
 */
public interface ScreenActions {

    Unit reset();

    Unit applySelection(ActivePowerFallbackRequestType.ComponentId componentId, Result2 value);

    Unit submitDetails(ActivePowerFallbackRequestType.ComponentId componentId, GridSettingConfig config, GridSettingConfigSetStates configSetStates);

    /**
     * Returns the StateFlowImpl type itself, not a read-only view.
     */
    MutableStateFlow getStateFlow();

    Unit clearError();
}
