/*
 * Callback contract for a screen: confirm, cancel and dismiss events, setters for the initiator
 * and operation mode, and back, close and continue clicks.
 */
package norroren.callbacks;

import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenInitiator;
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenOperationMode;

public interface NorroRenCallbacks {
    void onConfirm();
    
    void onCancel();

    void onDismiss();

    void setInitiator(NorroRenInitiator initiator);

    void setOperationMode(NorroRenOperationMode operationMode);

    /** The screen's bar and continue buttons. */
    void onBackClick();

    void onCloseClick();

    void onContinueClick();
}
