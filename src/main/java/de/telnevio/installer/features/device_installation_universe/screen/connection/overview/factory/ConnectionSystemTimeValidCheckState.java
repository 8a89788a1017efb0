/*
 * Models the three outcomes of a system-time validity check. Error and Loading are singletons with
 * no fields, and Success holds the boolean result. Equality depends on type and value, which lets
 * distinctUntilChanged in the factory suppress a state equal to the one before it.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory;

import strings.BooleanArgHelper;

public sealed interface ConnectionSystemTimeValidCheckState {
    final class Error implements ConnectionSystemTimeValidCheckState {
        public static final ConnectionSystemTimeValidCheckState.Error INSTANCE = new ConnectionSystemTimeValidCheckState.Error();

        @Override
        public final boolean equals(Object other) {
            // Error has no fields, so any two instances are equal and the fixed hashCode stays
            // consistent.
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConnectionSystemTimeValidCheckState.Error)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 962800414;
        }

        @Override
        public final String toString() {
            return "Error";
        }
    }

    final class Loading implements ConnectionSystemTimeValidCheckState {
        public static final ConnectionSystemTimeValidCheckState.Loading INSTANCE = new ConnectionSystemTimeValidCheckState.Loading();

        @Override
        public final boolean equals(Object other) {
            // Loading follows the same rule: every Loading instance equals INSTANCE.
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConnectionSystemTimeValidCheckState.Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -646099758;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }

    final class Success implements ConnectionSystemTimeValidCheckState {
        /**
         * A false value is a completed check that reported an invalid time. It stays distinct from
         * Error, which means the check itself did not yield a result.
         */
        public final boolean isSystemTimeValid;

        public Success(boolean isSystemTimeValid) {
            this.isSystemTimeValid = isSystemTimeValid;
        }

        @Override
        public final String toString() {
            // Builds the text from the prefix, the flag and a closing parenthesis through
            // BooleanArgHelper.appendBoolean.
            return BooleanArgHelper.appendBoolean(new StringBuilder("Success(isSystemTimeValid="), isSystemTimeValid, ")");
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConnectionSystemTimeValidCheckState.Success)) {
                return false;
            }
            ConnectionSystemTimeValidCheckState.Success success = (ConnectionSystemTimeValidCheckState.Success) other;
            // Only the flag is compared, so Success(false) twice in a row is a duplicate, while
            // Success(false) followed by Success(true) is a change.
            return isSystemTimeValid == success.isSystemTimeValid;
        }

        @Override
        public final int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so equal values share a
            // hash.
            return Boolean.hashCode(isSystemTimeValid);
        }
    }
}
