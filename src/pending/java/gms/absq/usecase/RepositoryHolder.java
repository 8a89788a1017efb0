package gms.absq.usecase;

import app.repository.reactivepower.UniverseNavigation;

/**
 * Wraps one repository instance so it can be handed on as a single dependency.
 */
public final class RepositoryHolder {
    public final UniverseNavigation repository;

    public RepositoryHolder(UniverseNavigation repository) {
        this.repository = repository;
    }
}
