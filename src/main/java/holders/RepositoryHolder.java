package holders;

import provider.KeyProvider;

/**
 * Holder class for the repository that implements [KeyProvider].
 *
 * @property repository The [KeyProvider] implementation.
 */
public final class RepositoryHolder {
    public final KeyProvider repository;

    public RepositoryHolder(
        KeyProvider repository
    ) {
        this.repository = repository;
    }
}
