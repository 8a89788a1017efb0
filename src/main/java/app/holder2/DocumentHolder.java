/*
 * Wraps one AuthRepository reference in a final field set at construction.
 */
package app.holder2;

import app.auth.repository.AuthRepository;

public final class DocumentHolder {
    public final AuthRepository value;

    public DocumentHolder(AuthRepository value) {
        this.value = value;
    }
}
