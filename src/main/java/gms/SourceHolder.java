/*
 * Holds a PowerFactorConstantModeRepository in a public final field that is set once, through the
 * constructor.
 */
package gms;

import app.repository.powerfactor.PowerFactorConstantModeRepository;

public final class SourceHolder {

    public final PowerFactorConstantModeRepository repository;

    public SourceHolder(PowerFactorConstantModeRepository repository) {
        this.repository = repository;
    }
}
