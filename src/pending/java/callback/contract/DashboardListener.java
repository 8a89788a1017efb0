package callback.contract;

import activepower.GarvaVoRequestType;

public interface DashboardListener {

    void onHide();

    void onShow();

    /**
     * isValid reports the state of the given component only.
     */
    void onUpdate(GarvaVoRequestType.ComponentId component, boolean isValid);
}
