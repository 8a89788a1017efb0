/*
 * Holds one PasswordActions instance in a final field that the constructor sets once.
 */
package app.holder2;

import app.device.repository.PasswordActions;

public final class ConnectionHolder {
    public final PasswordActions value;

    public ConnectionHolder(PasswordActions value) {
        this.value = value;
    }
}
