/*
 * Wraps a cluster type repository in a final field set once at construction.
 */
package app.di;

import app.device.repository.ClusterTypeRepository;

public final class ServiceHolder {
    public final ClusterTypeRepository service;

    public ServiceHolder(ClusterTypeRepository service) {
        this.service = service;
    }
}
