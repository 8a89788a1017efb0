/*
 * Wraps one PasswordActions reference in a final field set once at construction.
 */
package pritarex;

import app.device.repository.PasswordActions;

public final class PasswordActionsWrapper {
    public final PasswordActions value;

    public PasswordActionsWrapper(PasswordActions value) {
        this.value = value;
    }
}
