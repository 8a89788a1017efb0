/*
 * Wraps a NorroRenRepository in a public final field, the same shape as SettingsHolder.
 */
package app.settings2;

import norroren.repository.NorroRenRepository;

public final class SettingsWrapper {
    public final NorroRenRepository config;

    public SettingsWrapper(NorroRenRepository repository) {
        config = repository;
    }

}
