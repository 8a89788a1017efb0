/*
 * Wraps a local device config repository in a final field set once at construction.
 */
package app.di;

import app.localdevice.LocalDeviceConfigRepository;

public final class RepositoryHolder {
    public final LocalDeviceConfigRepository repository;

    public RepositoryHolder(LocalDeviceConfigRepository repository) {
        this.repository = repository;
    }
}
