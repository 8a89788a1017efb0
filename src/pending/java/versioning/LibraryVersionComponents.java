package versioning;

import android.content.Context;

import g6.p_2;

/**
 * Provides factory methods used to construct components that provide a {@link LibraryVersion}.
 *
 */
public final class LibraryVersionComponents {

    /**
     * Constructs a component where the version of the library is a constant string.
     *
     * <p>A {@link LibraryVersion} can later be retrieved from the component container to build
     * version pairs.
     *
     *
     * @param libraryName the name of the library
     * @param version     the version of the library
     * @return a component that provides a {@link LibraryVersion}.
     */

    public static g6.b_2<?> ofVersion(String libraryName, String version) {
        // A null version throws here, when the component is defined rather than when it is
        // resolved.
        LibraryVersionValue libraryVersion = new LibraryVersionValue(libraryName, version);
        g6.b_2.a_2 builder =
                g6.b_2.b(LibraryVersion.class);
        // Marks the component with the same kind value of 1 in both factories, so both kinds are
        // gathered together as a set of LibraryVersion.
        builder.e = 1;
        builder.f = new g6.a_2(libraryVersion);
        return builder.b();
    }


    /**
     * Constructs a component where the version of the library is computed from an
     * input Android context by a {@link VersionSupplier}.
     *
     * <p>A {@link LibraryVersion} can later be retrieved from the component container to build
     * version pairs.
     *
     * @param libraryName     the name of the library
     * @param versionSupplier a {@link VersionSupplier}
     * @return a component that provides a {@link LibraryVersion}.
     */
    public static g6.b_2<?> ofContextVersion(String libraryName,
        VersionSupplier<Context> versionSupplier) {
        g6.b_2.a_2 builder =
                g6.b_2.b(LibraryVersion.class);
        builder.e = 1;
        // Declares the Context dependency so the container can supply it to
        // LibraryVersionComponent.
        builder.a(p_2.a(Context.class));
        builder.f = new LibraryVersionComponent(libraryName, versionSupplier);
        return builder.b();
    }

    /**
     * Interface by which the version of a library is provided.
     *
     * @param <T> supplied type.
     */
    public interface VersionSupplier<T> {
        /**
         * Resolves the library's current version.
         *
         * @param input Context from which the version is computed.
         * @return the version's string.
         */
        String resolveVersion(Context input);
    }
}
