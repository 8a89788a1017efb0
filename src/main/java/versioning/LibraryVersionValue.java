/*
 * Immutable pair of a library name and a version, the concrete LibraryVersion; equality and
 * hashing use both fields.
 */
package versioning;

public final class LibraryVersionValue extends LibraryVersion {
    public final String libraryName;

    public final String version;

    public LibraryVersionValue(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is checked here; a null version throws NullPointerException with the
        // message "Null version".
        if (version == null) {
            throw new NullPointerException("Null version");
        } else {
            this.version = version;
            return;
        }
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;

        } else if (o instanceof LibraryVersion) {
            // Any LibraryVersion with an equal name and version counts as equal, whatever its
            // subclass, because the other object is read through its getters.
            LibraryVersion libraryVersion = (LibraryVersion) o;
            if (this.libraryName.equals(libraryVersion.getLibraryName()) && this.version.equals(libraryVersion.getVersion()))
                return true;

        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two string hashes with the multiplier 1000003; int overflow wraps silently.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }


    @Override
    public final String toString() {
        // For name x and version y this builds "LibraryVersion{libraryName=x, version=y}".
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        sb.append(this.version);
        sb.append("}");
        return sb.toString();
    }
}
