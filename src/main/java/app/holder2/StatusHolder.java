/*
 * Wraps one PasswordActions instance in a final field set at construction.
 */
package app.holder2;

import app.device.repository.PasswordActions;

public final class StatusHolder {
    public final PasswordActions value;

    public StatusHolder(PasswordActions value) {
        this.value = value;
    }
}
