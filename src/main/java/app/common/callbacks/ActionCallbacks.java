/*
 * Groups four no-argument callbacks: cancel, primary, secondary and tertiary.
 */
package app.common.callbacks;

public interface ActionCallbacks {
    void onCancel();

    void onPrimary();

    void onSecondary();

    void onTertiary();
}
