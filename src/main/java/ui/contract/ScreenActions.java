/*
 * Declares what a screen can do to its state: reset, apply a selection or submit grid setting
 * details for a component id, clear an error, and expose its MutableStateFlow.
 */
package ui.contract;

import app.gridsettings.model.GridSettingConfig;
import app.result.Result2;
import gridsettings2.GridSettingConfigSetStates;
import app.device2.GarvaVoRequestType;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface ScreenActions {

    Unit reset();

    Unit applySelection(GarvaVoRequestType.ComponentId componentId, Result2 value);

    Unit submitDetails(GarvaVoRequestType.ComponentId componentId, GridSettingConfig config, GridSettingConfigSetStates configSetStates);

    MutableStateFlow getStateFlow();

    Unit clearError();
}
