/*
 * Holds a reset repository in a public final field for later use.
 */
package coroutine;

import app.domain.reset.ResetRepository;

public final class EffectHolder {
    public final ResetRepository action;

    public EffectHolder(ResetRepository resetRepository) {
        this.action = resetRepository;
    }
}
