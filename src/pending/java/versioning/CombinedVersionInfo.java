package versioning;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * {@link VersionInfo} that aggregates all registered library versions.
 *
 */
public final class CombinedVersionInfo implements VersionInfo {
    /**
     * Version string computed from the library versions given at construction.
     */
    public final String combinedVersion;

    /** {@link VersionRegistry} holding further registered library versions. */
    public final VersionRegistry registry;

    /**
     * @param versions the library versions to join
     * @param registry a {@link VersionRegistry} with further registered library versions
     */
    public CombinedVersionInfo(Set<LibraryVersion> versions, VersionRegistry registry) {
        // The container versions are joined once here, so later changes to that set are not
        // reflected.
        combinedVersion = joinVersions(versions);
        this.registry = registry;
    }

    /**
     * Joins the versions as "name/version" pairs separated by spaces.
     */
    public static String joinVersions(Set<LibraryVersion> versions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iterator = versions.iterator();

        while (iterator.hasNext()) {
            LibraryVersion libraryVersion  = iterator.next();
            sb.append(libraryVersion.getLibraryName());
            sb.append('/');
            sb.append(libraryVersion.getVersion());

            // The separator goes only between entries, so there is no trailing space.
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * Registry versions are read on every call, so registrations made after construction still
     * appear. An empty registry returns only the constructor-time string.
     */
    @Override
    public final String getVersionInfo() {
        Set<LibraryVersion> userAgentSet;
        // Locks on the registry's set, matching writers that synchronize on the same object.
        synchronized (registry.versions) {
            userAgentSet = Collections.unmodifiableSet(new LinkedHashSet<LibraryVersion>(registry.versions));
        }
        if (userAgentSet.isEmpty()) {
            return combinedVersion;
        }
        Set<LibraryVersion> registeredVersions;
        synchronized (registry.versions) {
            registeredVersions = userAgentSet;
        }
        // Combines both parts with one space, for example "a/1" plus {c/3} gives "a/1 c/3".
        return combinedVersion + ' ' + joinVersions(registeredVersions);
    }

}
