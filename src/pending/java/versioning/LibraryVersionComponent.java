package versioning;

import android.content.Context;

import g6.y_2;

/**
 * Component factory that resolves a library version from the Android context.
 *
 */
public final class LibraryVersionComponent implements g6.f_2 {

    /** The name of the library in question. */
    public final String libraryName;

    /** The version supplier instance that is responsible to provide the version for this library. */
    public final LibraryVersionComponents.VersionSupplier versionSupplier;

    /**
     * @param libraryName    a {@link java.lang.String} object
     * @param versionSupplier a {@link LibraryVersionComponents.VersionSupplier} object
     */
    public LibraryVersionComponent(String libraryName, LibraryVersionComponents.VersionSupplier versionSupplier) {
        this.libraryName = libraryName;
        this.versionSupplier = versionSupplier;
    }

    /**
     * Resolves the version lazily when the container builds the component, using the container's
     * Context.
     */
    @Override
    public final Object c(y_2 container) {
        Context applicationContext= container.a(Context.class);
        // A null result from the supplier makes the LibraryVersionValue constructor throw
        // NullPointerException.
        String version = versionSupplier.resolveVersion(applicationContext);
        return new LibraryVersionValue(libraryName, version);
    }
}
