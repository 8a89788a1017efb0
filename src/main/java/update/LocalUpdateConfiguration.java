/*
 * Immutable wrapper around a single automatic-local-update flag, equal to another instance exactly
 * when the flags match.
 */
package update;

import strings.BooleanArgHelper;

public final class LocalUpdateConfiguration {

    public final boolean automaticUpdateLocal;

    public LocalUpdateConfiguration(boolean automaticUpdateLocal) {
        this.automaticUpdateLocal = automaticUpdateLocal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalUpdateConfiguration)) {
            return false;
        }
        return this.automaticUpdateLocal == ((LocalUpdateConfiguration) obj).automaticUpdateLocal;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.automaticUpdateLocal);
    }

    @Override
    public final String toString() {
        // Passes the builder, the flag and the closing parenthesis to the helper, which returns
        // the finished string.
        return BooleanArgHelper.append(new StringBuilder("LocalUpdateConfiguration(automaticUpdateLocal="), this.automaticUpdateLocal, ")");
    }
}
