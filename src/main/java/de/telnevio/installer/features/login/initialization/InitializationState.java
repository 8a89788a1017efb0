/*
 * Models the login initialization state. The only case here is the Loading singleton: its equals
 * accepts any Loading object, its hash code is fixed, and its text is its name.
 */
package de.telnevio.installer.features.login.initialization;

public abstract class InitializationState {

    public static final class Loading extends InitializationState {
        public static final Loading INSTANCE = new Loading();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1446156953;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }
}
