/*
 * Carries one navigation argument, the shouldLoadCurrentClusterType flag, into a fragment, reading
 * it from a Bundle through fromBundle. When the key is absent the flag is true. Equality, hashing
 * and the text form all rest only on that flag.
 */
package app.clustertype;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;

import strings.BooleanArgHelper;

public final class ClusterTypeFragmentArgs implements NavArgs {
    public final boolean shouldLoadCurrentClusterType;

    public ClusterTypeFragmentArgs() {
        this(true);
    }

    @JvmStatic
    public static final ClusterTypeFragmentArgs fromBundle(Bundle bundle) {
        // The flag is read from the bundle only when the key check passes; otherwise it becomes
        // true, the same value the no-argument constructor gives.
        boolean shouldLoad = BundleUtils.containsBundleKey(bundle, "bundle", ClusterTypeFragmentArgs.class, "shouldLoadCurrentClusterType")
                ? bundle.getBoolean("shouldLoadCurrentClusterType") : true;
        return new ClusterTypeFragmentArgs(shouldLoad);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ClusterTypeFragmentArgs) && this.shouldLoadCurrentClusterType == ((ClusterTypeFragmentArgs) other).shouldLoadCurrentClusterType;
    }

    public int hashCode() {
        return Boolean.hashCode(this.shouldLoadCurrentClusterType);
    }

    public String toString() {
        return BooleanArgHelper.appendAndClose(new StringBuilder("ClusterTypeFragmentArgs(shouldLoadCurrentClusterType="), this.shouldLoadCurrentClusterType, ")");
    }

    public ClusterTypeFragmentArgs(boolean shouldLoadCurrentClusterType) {
        this.shouldLoadCurrentClusterType = shouldLoadCurrentClusterType;
    }
}
