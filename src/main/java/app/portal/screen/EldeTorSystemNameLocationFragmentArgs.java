/*
 * Holds the single required boolean navigation argument for a fragment, read from a Bundle by
 * fromBundle. Equality, hashing and the text form all depend only on that one flag.
 */
package app.portal.screen;

import android.os.Bundle;

import strings.BooleanArgHelper;
import app.clustertype.BundleUtils;
import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;

public final class EldeTorSystemNameLocationFragmentArgs implements NavArgs {
    public final boolean isAutomaticUpdateAvailable;

    public EldeTorSystemNameLocationFragmentArgs(boolean isAutomaticUpdateAvailable) {
        this.isAutomaticUpdateAvailable = isAutomaticUpdateAvailable;
    }

    @JvmStatic
    public static final EldeTorSystemNameLocationFragmentArgs fromBundle(Bundle bundle) {
        // The key is checked before reading because Bundle.getBoolean returns false for an absent
        // key, which could not be told apart from a real false.
        if (BundleUtils.containsBundleKey(bundle, "bundle", EldeTorSystemNameLocationFragmentArgs.class, "isAutomaticUpdateAvailable")) {
            boolean isAutomaticUpdateAvailable = bundle.getBoolean("isAutomaticUpdateAvailable");
            return new EldeTorSystemNameLocationFragmentArgs(isAutomaticUpdateAvailable);
        } else {
            // A missing key stops here instead of defaulting, since no default value exists for
            // this argument.
            throw new IllegalArgumentException("Required argument \"isAutomaticUpdateAvailable\" is missing and does not have an android:defaultValue");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof EldeTorSystemNameLocationFragmentArgs)) {
            return false;
        } else {
            EldeTorSystemNameLocationFragmentArgs other = (EldeTorSystemNameLocationFragmentArgs) obj;
            // Two instances are equal exactly when their flags match, whatever their identity.
            return this.isAutomaticUpdateAvailable == other.isAutomaticUpdateAvailable;
        }
    }

    public final int hashCode() {
        // The hash uses the same single field as equals, so equal instances hash alike.
        return Boolean.hashCode(this.isAutomaticUpdateAvailable);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("EldeTorSystemNameLocationFragmentArgs(isAutomaticUpdateAvailable=");
        return BooleanArgHelper.build(builder, this.isAutomaticUpdateAvailable, ")");
    }
}
