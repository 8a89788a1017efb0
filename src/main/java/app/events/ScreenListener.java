/*
 * Callback contract for starting, stopping, resuming and pausing, for text messages, and for
 * per-component GridSettingCode results.
 */
package app.events;

import grid.settings.model.GridSettingCode;

import app.device2.GarvaVoRequestType;

public interface ScreenListener {
    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onMessage(String message);

    void onResult(GarvaVoRequestType.ComponentId componentId, GridSettingCode result);
}
