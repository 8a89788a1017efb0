/*
 * Callbacks for dashboard visibility changes and per-component validity check results.
 */
package callback.contract;

import app.device2.GarvaVoRequestType;

public interface DashboardListener {

    void onHide();

    void onShow();

    void onComponentCheckChange(GarvaVoRequestType.ComponentId component, boolean isValid);
}
