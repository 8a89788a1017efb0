/*
 * Represents the assistance location screen's state with two implementations: Assistance, which
 * carries whether a set operation is loading, and InitLoading, a stateless case with a shared
 * INSTANCE. Both define equals, hashCode and toString, so states compare by content rather than by
 * identity.
 */
package de.telnevio.installer.features.device_installation_universe.screen.location.assistance;

import strings.BooleanArgHelper;

public interface AssistanceState {

    public static final class Assistance implements AssistanceState {
        public final boolean isSetLoading;

        public Assistance(boolean isSetLoading) {
            this.isSetLoading = isSetLoading;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Two Assistance values are equal exactly when their flags match; for example, new
            // Assistance(true) equals another new Assistance(true) but not new Assistance(false).
            return (obj instanceof Assistance) && this.isSetLoading == ((Assistance) obj).isSetLoading;
        }

        @Override
        public final int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, which stays consistent with
            // equals on the flag.
            return Boolean.hashCode(this.isSetLoading);
        }

        @Override
        public final String toString() {
            return BooleanArgHelper.appendAndClose(new StringBuilder("Assistance(isSetLoading="), this.isSetLoading, ")");
        }
    }

    public static final class InitLoading implements AssistanceState {
        public static final InitLoading INSTANCE = new InitLoading();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Every InitLoading equals every other InitLoading. The class keeps a default public
            // constructor, so instances other than INSTANCE can exist.
            return (obj instanceof InitLoading) && true;
        }

        @Override
        public final int hashCode() {
            return 1235548325;
        }

        @Override
        public final String toString() {
            return "InitLoading";
        }
    }
}
