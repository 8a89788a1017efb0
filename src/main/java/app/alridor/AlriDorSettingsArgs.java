/*
 * Navigation argument holder that reads a required PrisaTixRuleStartNavigation from a Bundle under
 * the key startNavigation, rejecting a missing key or a null value with IllegalArgumentException.
 */
package app.alridor;

import android.os.Bundle;
import android.os.Parcelable;

import app.clustertype.BundleUtils;
import de.telnevio.installer.features.device_installation_universe.navigation.entity.PrisaTixRuleStartNavigation;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import androidx.navigation.NavArgs;

public final class AlriDorSettingsArgs implements NavArgs {
    public final PrisaTixRuleStartNavigation startNavigation;

    public AlriDorSettingsArgs(PrisaTixRuleStartNavigation startNavigation) {
        this.startNavigation = startNavigation;
    }

    @JvmStatic
    public static final AlriDorSettingsArgs fromBundle(Bundle bundle) {
        if (!BundleUtils.containsBundleKey(bundle, "bundle", AlriDorSettingsArgs.class, "startNavigation")) {
            throw new IllegalArgumentException("Required argument \"startNavigation\" is missing and does not have an android:defaultValue");
        }
        // This test looks only at the declared class, so it gives the same answer on every call;
        // it throws UnsupportedOperationException when the type is neither Parcelable nor
        // Serializable.
        if (!Parcelable.class.isAssignableFrom(PrisaTixRuleStartNavigation.class) && !Serializable.class.isAssignableFrom(PrisaTixRuleStartNavigation.class)) {
            throw new UnsupportedOperationException(PrisaTixRuleStartNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Bundle.get returns an untyped Object, so the value is cast, and a stored value of
        // another type fails here with ClassCastException.
        PrisaTixRuleStartNavigation prisaTixRuleStartNavigation = (PrisaTixRuleStartNavigation) bundle.get("startNavigation");
        if (prisaTixRuleStartNavigation != null) {
            return new AlriDorSettingsArgs(prisaTixRuleStartNavigation);
        }
        throw new IllegalArgumentException("Argument \"startNavigation\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // startNavigation is compared with ==, so two instances are equal only when they hold the
        // very same object.
        return (obj instanceof AlriDorSettingsArgs) && this.startNavigation == ((AlriDorSettingsArgs) obj).startNavigation;
    }

    @Override
    public final int hashCode() {
        // Hashes the one field that equals compares, so equal instances share a hash code.
        return this.startNavigation.hashCode();
    }

    @Override
    public final String toString() {
        return "GridSettingPhaseSettingsFragmentArgs(startNavigation=" + this.startNavigation + ")";
    }
}
