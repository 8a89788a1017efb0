/*
 * Defines a closed set of two actions that carry no data, each a final class with a shared
 * INSTANCE. Because the interface is sealed, a switch over BrareDexAction can cover both cases.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory;

public sealed interface BrareDexAction {
    final class BackToMainMenu implements BrareDexAction {
        public static final BrareDexAction.BackToMainMenu INSTANCE = new BrareDexAction.BackToMainMenu();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BrareDexAction.BackToMainMenu)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -673030517;
        }

        @Override
        public final String toString() {
            return "BackToMainMenu";
        }
    }

    final class SetupNextDevice implements BrareDexAction {
        public static final BrareDexAction.SetupNextDevice INSTANCE = new BrareDexAction.SetupNextDevice();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BrareDexAction.SetupNextDevice)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -841297995;
        }

        @Override
        public final String toString() {
            return "SetupNextDevice";
        }
    }
}
