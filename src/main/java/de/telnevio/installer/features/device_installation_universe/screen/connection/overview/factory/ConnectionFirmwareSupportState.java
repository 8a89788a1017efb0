/*
 * Models the three outcomes of a firmware support check. Error and Loading are singletons with no
 * fields, and Success carries the boolean result. Equality depends on type and value, so
 * distinctUntilChanged in the state factory drops a state that repeats the one before it.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory;

import strings.BooleanArgHelper;

public sealed interface ConnectionFirmwareSupportState {
    final class Error implements ConnectionFirmwareSupportState {
        public static final ConnectionFirmwareSupportState.Error INSTANCE = new ConnectionFirmwareSupportState.Error();

        @Override
        public final boolean equals(Object other) {
            // Type alone decides equality, so every Error instance equals INSTANCE.
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConnectionFirmwareSupportState.Error)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1799958730;
        }

        @Override
        public final String toString() {
            return "Error";
        }
    }

    final class Loading implements ConnectionFirmwareSupportState {
        public static final ConnectionFirmwareSupportState.Loading INSTANCE = new ConnectionFirmwareSupportState.Loading();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConnectionFirmwareSupportState.Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 704157566;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }

    final class Success implements ConnectionFirmwareSupportState {
        /**
         * This flag holds the check's answer. A false result is still a Success, so a finished
         * check that returned false stays distinct from Error and Loading.
         */
        public final boolean isFirmwareSupported;

        public Success(boolean isFirmwareSupported) {
            this.isFirmwareSupported = isFirmwareSupported;
        }

        @Override
        public final String toString() {
            // Builds the text from the prefix, the flag and a closing parenthesis through
            // BooleanArgHelper.appendBoolean.
            return BooleanArgHelper.appendBoolean(new StringBuilder("Success(isFirmwareSupported="), isFirmwareSupported, ")");
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConnectionFirmwareSupportState.Success)) {
                return false;
            }
            ConnectionFirmwareSupportState.Success success = (ConnectionFirmwareSupportState.Success) other;
            // Two Success values are equal only when their flags match. Success(true) followed by
            // Success(false) counts as a change, but two Success(true) values in a row do not.
            return isFirmwareSupported == success.isFirmwareSupported;
        }

        @Override
        public final int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, which agrees with equals.
            return Boolean.hashCode(isFirmwareSupported);
        }
    }
}
