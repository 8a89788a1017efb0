/*
 * Wraps a single reactive-power mode repository in a public final field assigned once at
 * construction.
 */
package gms.absq.usecase;

import app.repository.reactivepower.PowerFactorAbsQModeRepository;

public final class RepositoryHolder {
    public final PowerFactorAbsQModeRepository repository;

    public RepositoryHolder(PowerFactorAbsQModeRepository repository) {
        this.repository = repository;
    }
}
