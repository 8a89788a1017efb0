/*
 * Callbacks for entering a primary and a secondary text, then confirming or cancelling.
 */
package app.power.model;

public interface ConstantSettingActions {
    void onCancel();
    void onSecondaryTextEntered(String secondaryText);
    void onConfirm();
    void onPrimaryTextEntered(String primaryText);
}
