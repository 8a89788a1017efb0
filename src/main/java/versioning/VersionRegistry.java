package versioning;

import java.util.HashSet;

/**
 * Registry of library versions that are added to the combined version string.
 */
public final class VersionRegistry {
    /**
     * Internal set of all the library versions added to this registry.
     */
    public final HashSet<LibraryVersion> versions = new HashSet<>();

    /**
     * Volatile so the double-checked lazy initialization below publishes a fully constructed
     * instance.
     */
    public static volatile VersionRegistry instance;

    /**
     * Static method to get VersionRegistry object Singleton Instance.
     *
     * @return singleton object
     */
    public static VersionRegistry getInstance() {
        // The second null check inside the lock keeps two racing threads from creating separate
        // instances.
        if (instance == null) {
            synchronized (VersionRegistry.class) {
                if (instance == null) {
                    instance = new VersionRegistry();
                }
            }
        }
        return instance;
    }

}
