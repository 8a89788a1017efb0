package versioning;

import g6.x_2;
import g6.y_2;

import java.util.Set;

/**
 * Component factory that combines all registered library versions into a {@link CombinedVersionInfo}.
 *
 */
public final class LibraryVersionRegistrar implements g6.f_2 {

    /**
     * Gathers every LibraryVersion registered in the container as a set, so duplicate name/version
     * pairs collapse to one entry.
     */
    @Override
    public final Object c(y_2 container) {
        Set<LibraryVersion> versions = container.f(x_2.a(LibraryVersion.class));
        VersionRegistry registry = VersionRegistry.getInstance();
        return new CombinedVersionInfo(versions, registry);
    }
}
