package versioning;

/**
 * Value type that represents the version of a library.
 */
public abstract class LibraryVersion {
    /**
     * Name half of the name/version pair that identifies a library.
     */
    public abstract String getLibraryName();

    public abstract String getVersion();
}
