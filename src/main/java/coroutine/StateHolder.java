/*
 * Holds a reset repository in a public final field for later use.
 */
package coroutine;

import app.domain.reset.ResetRepository;

public final class StateHolder {
    public final ResetRepository action;

    public StateHolder(ResetRepository resetRepository) {
        this.action = resetRepository;
    }
}
