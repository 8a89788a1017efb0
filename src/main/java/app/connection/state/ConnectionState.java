/*
 * Models a connection's lifecycle as a closed set of five stateless states: connected, error,
 * idle, lost and wifi disabled. Each state is a final nested class with a single INSTANCE,
 * type-based equality, a constant hash code and a short display name. As a result, states compare
 * equal no matter which instance is held, and they can serve as keys in maps or sets.
 */
package app.connection.state;

/**
 * With no permits clause, the permitted subtypes are exactly the classes declared in this file, so
 * a switch over these five states can be checked for exhaustiveness without a default branch.
 */
public sealed interface ConnectionState {

    final class Connected implements ConnectionState {
        public static final Connected INSTANCE = new Connected();

        @Override
        public final boolean equals(Object other) {
            // Identity is a fast path; since the class holds no fields, every Connected instance
            // equals every other.
            if (other == this) {
                return true;
            } else if (!(other instanceof Connected)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            // A fixed value keeps hashCode consistent with equals, which treats all instances of
            // one type alike.
            return 1658013810;
        }

        @Override
        public final String toString() {
            return "Connected";
        }
    }

    final class ErrorState implements ConnectionState {
        public static final ErrorState INSTANCE = new ErrorState();

        @Override
        public final boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof ErrorState)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            return 1223377905;
        }

        @Override
        public final String toString() {
            // The display name drops the State suffix, so ErrorState prints as Error.
            return "Error";
        }
    }

    final class IdleState implements ConnectionState {
        public static final IdleState INSTANCE = new IdleState();

        @Override
        public final boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof IdleState)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            return 1425042635;
        }

        @Override
        public final String toString() {
            return "Idle";
        }
    }

    final class LostState implements ConnectionState {
        public static final LostState INSTANCE = new LostState();

        @Override
        public final boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof LostState)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            return 1425142811;
        }

        @Override
        public final String toString() {
            return "Lost";
        }
    }

    final class WifiDisabledState implements ConnectionState {
        public static final WifiDisabledState INSTANCE = new WifiDisabledState();

        @Override
        public final boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof WifiDisabledState)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            return -711938392;
        }

        @Override
        public final String toString() {
            // WifiDisabledState prints as WifiDisabled, so text matching must use these display
            // names, not class names.
            return "WifiDisabled";
        }
    }
}
