/*
 * Describes the Wi-Fi settings overview state as either Initial or Changed. Each one carries
 * whether Wi-Fi is enabled and exposes it through the shared isWifiEnabled accessor. The interface
 * is not sealed, so other implementations may exist. Equality never crosses the two classes:
 * Initial(true) does not equal Changed(true).
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview;

import strings.BooleanArgHelper;

public interface WifiSettingsOverviewState {
    boolean isWifiEnabled();

    final class Changed implements WifiSettingsOverviewState {
        /**
         * This field backs the interface accessor. Changed and Initial hold the same kind of value
         * and differ only in type.
         */
        public final boolean isWifiEnabled;

        public Changed(boolean isWifiEnabled) {
            this.isWifiEnabled = isWifiEnabled;
        }

        @Override
        public final boolean isWifiEnabled() {
            return isWifiEnabled;
        }

        @Override
        public final String toString() {
            return BooleanArgHelper.appendBoolean(new StringBuilder("Changed(isWifiEnabled="), isWifiEnabled, ")");
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The type check accepts Changed only, so an Initial with the same flag compares
            // unequal.
            if (!(other instanceof WifiSettingsOverviewState.Changed)) {
                return false;
            }
            WifiSettingsOverviewState.Changed changed = (WifiSettingsOverviewState.Changed) other;
            return isWifiEnabled == changed.isWifiEnabled;
        }

        @Override
        public final int hashCode() {
            // Boolean.hashCode yields 1231 for true and 1237 for false. Initial(true) and
            // Changed(true) therefore share a hash while being unequal, which hashing permits.
            return Boolean.hashCode(isWifiEnabled);
        }
    }

    final class Initial implements WifiSettingsOverviewState {
        public final boolean isWifiEnabled;

        public Initial(boolean isWifiEnabled) {
            this.isWifiEnabled = isWifiEnabled;
        }

        @Override
        public final boolean isWifiEnabled() {
            return isWifiEnabled;
        }

        @Override
        public final String toString() {
            return BooleanArgHelper.appendBoolean(new StringBuilder("Initial(isWifiEnabled="), isWifiEnabled, ")");
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The type check accepts Initial only, so a Changed holding the same flag is unequal.
            if (!(other instanceof WifiSettingsOverviewState.Initial)) {
                return false;
            }
            WifiSettingsOverviewState.Initial initial = (WifiSettingsOverviewState.Initial) other;
            return isWifiEnabled == initial.isWifiEnabled;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(isWifiEnabled);
        }
    }
}
