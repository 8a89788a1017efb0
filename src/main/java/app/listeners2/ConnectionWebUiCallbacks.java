/*
 * Callback contract for showing, hiding, retrying and delivering a message text.
 */
package app.listeners2;

public interface ConnectionWebUiCallbacks {
    void onHide();

    void onMessage(String message);

    void onRetry();

    void onShow();
}
