/*
 * Receives a dialog's two outcomes, cancel and confirm.
 */
package app.localdevice.listeners;

public interface ConfirmationCallbacks {
    void onCancel();

    void onConfirm();
}
