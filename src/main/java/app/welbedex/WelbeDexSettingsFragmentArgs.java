/*
 * Navigation arguments for the settings screen, carrying one flag that tells whether an energy
 * meter is available. An instance is built either from a Bundle by fromBundle or directly from a
 * boolean. Equality, hash code and string form all depend on that flag alone, so two instances
 * with the same flag are interchangeable.
 */
package app.welbedex;

import android.os.Bundle;

import app.clustertype.BundleUtils;
import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;

public final class WelbeDexSettingsFragmentArgs implements NavArgs {
    public final boolean _isEnergyMeterAvailable;

    /**
     * With no arguments the flag is false, which is the same default fromBundle uses.
     */
    public WelbeDexSettingsFragmentArgs() {
        this(false);
    }

    @JvmStatic
    public static WelbeDexSettingsFragmentArgs fromBundle(Bundle bundle) {
        boolean isEnergyMeterAvailable;
        // When the helper reports the key absent, the flag is false and the bundle is not read, so
        // such a bundle gives the same args as the no-argument constructor.
        if (!BundleUtils.containsBundleKey(bundle, "bundle", WelbeDexSettingsFragmentArgs.class, "isEnergyMeterAvailable")) {
            isEnergyMeterAvailable = false;
        } else {
            isEnergyMeterAvailable = bundle.getBoolean("isEnergyMeterAvailable");
        }
        return new WelbeDexSettingsFragmentArgs(isEnergyMeterAvailable);
    }

    @Override
    public String toString() {
        // Prints as WelbeDexSettingsFragmentArgs(isEnergyMeterAvailable=true) for a true
        // flag.
        return new StringBuilder("WelbeDexSettingsFragmentArgs(isEnergyMeterAvailable=").append(this._isEnergyMeterAvailable).append(")").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WelbeDexSettingsFragmentArgs)) {
            return false;
        }

        WelbeDexSettingsFragmentArgs args = (WelbeDexSettingsFragmentArgs) o;
        if (_isEnergyMeterAvailable != args._isEnergyMeterAvailable) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(_isEnergyMeterAvailable);
    }

    public WelbeDexSettingsFragmentArgs(boolean isEnergyMeterAvailable) {
        this._isEnergyMeterAvailable = isEnergyMeterAvailable;
    }
}
