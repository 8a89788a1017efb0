/*
 * Contract for confirm, cancel and retry user actions, none returning values.
 */
package ui.events;

public interface ActionEvents {
    void onConfirm();

    void onCancel();

    void onRetry();
}
