package app.events;

import grid.settings.model.GridSettingCode;

import request.ActivePowerFallbackRequestType;

/**
 * Lifecycle and result callbacks for a screen; onResult pairs a component id with its setting
 * code.
 */
public interface ScreenListener {
    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onMessage(String message);

    void onResult(ActivePowerFallbackRequestType.ComponentId componentId, GridSettingCode result);
}
