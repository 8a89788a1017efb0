/*
 * Carries the single navigation argument, startNavigation, for a settings screen and rebuilds it
 * from a Bundle. fromBundle checks three things in order: the key must be present, the argument
 * type must be Parcelable or Serializable, and the stored value must be non-null. Each failed
 * check throws before any object is built.
 */
package app.norvatro;

import android.os.Bundle;
import android.os.Parcelable;

import app.clustertype.BundleUtils;

import de.telnevio.installer.features.device_installation_universe.navigation.entity.PrisaTixRuleStartNavigation;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

public final class PrisaTixRuleSettingsArgs implements androidx.navigation.NavArgs {
    public final PrisaTixRuleStartNavigation startNavigation;

    public PrisaTixRuleSettingsArgs(PrisaTixRuleStartNavigation startNavigation) {
        this.startNavigation = startNavigation;
    }

    @JvmStatic
    public static final PrisaTixRuleSettingsArgs fromBundle(Bundle bundle) {
        // The presence check comes first, so a missing argument is reported as missing rather than
        // as a null value.
        if (!BundleUtils.containsBundleKey(bundle, "bundle", PrisaTixRuleSettingsArgs.class, "startNavigation")) {
            throw new IllegalArgumentException("Required argument \"startNavigation\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(PrisaTixRuleStartNavigation.class)
                && !Serializable.class.isAssignableFrom(PrisaTixRuleStartNavigation.class)) {
            throw new UnsupportedOperationException(PrisaTixRuleStartNavigation.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // bundle.get returns Object, so a value of another type stored under this key fails here
        // with a ClassCastException.
        PrisaTixRuleStartNavigation startNavigation = (PrisaTixRuleStartNavigation) bundle.get("startNavigation");
        if (startNavigation == null) {
            throw new IllegalArgumentException("Argument \"startNavigation\" is marked as non-null but was passed a null value.");
        }
        return new PrisaTixRuleSettingsArgs(startNavigation);
    }

    @Override
    public final boolean equals(Object a1) {
        if (this == a1) {
            return true;
        }
        if (!(a1 instanceof PrisaTixRuleSettingsArgs)) {
            return false;
        }
        PrisaTixRuleSettingsArgs other = (PrisaTixRuleSettingsArgs) a1;
        // Compared by reference, so two args are equal only when they hold the identical
        // startNavigation object.
        return this.startNavigation == other.startNavigation;
    }

    @Override
    public final int hashCode() {
        // Dereferences the field, so hashing needs a non-null startNavigation. fromBundle
        // guarantees this; the public constructor does not check it.
        return this.startNavigation.hashCode();
    }

    @Override
    public final String toString() {
        return "PrisaTixRuleSettingsFragmentArgs(startNavigation=" + this.startNavigation + ")";
    }
}
