/*
 * Models an upgrade's state as four subclasses: Initial, UpgradeInProgress, UpgradeSuccess and
 * UpgradeError. Each one offers a shared instance and treats any object of its own class as equal,
 * so even separately built objects compare equal. Each returns a fixed hash code, and toString
 * returns the bare state name.
 */
package app.device.upgrade;

public abstract class UpgradeState {

    public static final class Initial extends UpgradeState {
        public static final Initial instance = new Initial();

        public final boolean equals(Object other) {
            return this == other || (other instanceof Initial);
        }

        public final int hashCode() {
            // The hash is a fixed constant, which stays consistent with equals because all
            // instances of this class are equal.
            return 2001599807;
        }

        public final String toString() {
            return "Initial";
        }
    }

    public static final class UpgradeInProgress extends UpgradeState {
        /**
         * Uses the same pattern as Initial: one shared instance, equality by class and a fixed
         * hash.
         */
        public static final UpgradeInProgress instance = new UpgradeInProgress();

        public final boolean equals(Object other) {
            return this == other || (other instanceof UpgradeInProgress);
        }

        public final int hashCode() {
            return -286692887;
        }

        public final String toString() {
            return "UpgradeInProgress";
        }
    }

    public static final class UpgradeSuccess extends UpgradeState {
        public static final UpgradeSuccess instance = new UpgradeSuccess();

        public final boolean equals(Object other) {
            return this == other || (other instanceof UpgradeSuccess);
        }

        public final int hashCode() {
            return -1285840916;
        }

        public final String toString() {
            return "UpgradeSuccess";
        }
    }

    public static final class UpgradeError extends UpgradeState {
        public static final UpgradeError instance = new UpgradeError();

        public final boolean equals(Object other) {
            return this == other || (other instanceof UpgradeError);
        }

        public final int hashCode() {
            return 52697137;
        }

        public final String toString() {
            return "UpgradeError";
        }
    }
}
