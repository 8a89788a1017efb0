/*
 * Declares the upgrade actions a caller can trigger: start, cancel, retry, finish, and selecting
 * one device.
 */
package app.device.selection;

import app.devices.EnrichedDigitalTwinDevice;

public interface UpgradeCallbacks {
    void start();

    void cancel();

    void retry();

    void finish();

    void select(EnrichedDigitalTwinDevice device);
}
