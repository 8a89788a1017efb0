/*
 * Declares the primary, secondary and cancel callbacks that a caller fires for each action.
 */
package app.callback2;

public interface ActionCallbacks {
    void onPrimary();
    void onSecondary();
    void onCancel();
}
