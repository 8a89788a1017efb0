/*
 * Lazily created, process-wide RegistryHolder, each holding one ConfigurationDependencies built in
 * its constructor.
 */
package app.registry;

import base.RegistryBase;

public final class RegistryHolder extends RegistryBase {
    public static final AuthApiDataSourceV1Impl lock;
    public static volatile RegistryHolder instance = null;

    public final ConfigurationDependencies store;

    static {
        lock = new AuthApiDataSourceV1Impl();
    }

    public RegistryHolder() {
        super(0);
        store = new ConfigurationDependencies();

    }

    public static RegistryHolder getInstance() {
        if(instance != null) {
            return instance;
        }

        // Double-checked locking: the volatile read above skips locking once set, and the second
        // check inside the lock keeps racing threads from creating a second instance.
        synchronized (RegistryHolder.class) {
            if (instance == null) {
                instance =  new RegistryHolder();
            }
        }

        return instance;
    }
}
