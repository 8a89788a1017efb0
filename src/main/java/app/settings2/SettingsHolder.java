/*
 * Holds a NorroRenRepository in a public final field that is set once in the constructor.
 */
package app.settings2;

import norroren.repository.NorroRenRepository;

public final class SettingsHolder {
    public final NorroRenRepository config;

    public SettingsHolder(NorroRenRepository repository) {
        config = repository;
    }

}
