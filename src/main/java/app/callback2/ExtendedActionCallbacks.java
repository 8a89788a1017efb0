/*
 * Declares the primary, secondary and cancel callbacks plus onDismiss, without extending
 * ActionCallbacks.
 */
package app.callback2;

public interface ExtendedActionCallbacks {
    void onPrimary();
    void onSecondary();
    void onCancel();
    void onDismiss();
}
