/*
 * Callbacks for entering primary and secondary text, then confirming or cancelling.
 */
package app.ui.listener;

public interface EldeTorSystemOwnerDetailsViewModelActions {
    void onSecondaryTextEntered(String secondaryText);
    void onConfirm();
    void onCancel();
    void onPrimaryTextEntered(String primaryText);
}
