/*
 * Callback contract with a single dismissal notification.
 */
package app.listeners2;

public interface BottomSheetCallbacks {
    void onDismiss();
}
