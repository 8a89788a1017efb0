/*
 * Immutable holder for one PasswordActions reference, set once in the constructor.
 */
package app.state4;

import app.device.repository.PasswordActions;

public final class ConsumptionStateHolder {

    public final PasswordActions consumptionState;

    public ConsumptionStateHolder(PasswordActions consumptionState) {
        this.consumptionState = consumptionState;
    }
}
