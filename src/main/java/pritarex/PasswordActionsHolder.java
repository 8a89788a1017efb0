/*
 * Holds one PasswordActions reference in a final field set once at construction.
 */
package pritarex;

import app.device.repository.PasswordActions;

public final class PasswordActionsHolder {
    public final PasswordActions value;

    public PasswordActionsHolder(PasswordActions value) {
        this.value = value;
    }
}
