/*
 * Immutable holder for one PasswordActions reference, fixed at construction like the consumption
 * holder.
 */
package app.state4;

import app.device.repository.PasswordActions;

public final class SupportStateHolder {

    public final PasswordActions supportState;

    public SupportStateHolder(PasswordActions supportState) {
        this.supportState = supportState;
    }
}
