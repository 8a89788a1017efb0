package ui.events;

import wifi.UiWifiNetwork;

/**
 * Callbacks for showing, hiding, loading, dismissing a screen and showing a UiWifiNetwork message.
 */
public interface ScreenEvents {
    void onShow();

    void onHide();

    void setLoading(boolean loading);

    void showMessage(UiWifiNetwork uiWifiNetwork);

    void onDismiss();
}
