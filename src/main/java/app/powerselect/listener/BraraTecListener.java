/*
 * Three callbacks, one for each outcome: confirm, dismiss or cancel.
 */
package app.powerselect.listener;

public interface BraraTecListener {

    void onConfirm();

    void onDismiss();

    void onCancel();
}
