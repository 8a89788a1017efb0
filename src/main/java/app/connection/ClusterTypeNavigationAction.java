/*
 * Describes one navigation action as a NavDirections, so it can be passed to
 * NavController.navigate. It supplies a fixed action id and a Bundle holding a single boolean
 * argument, and it compares by that boolean alone.
 */
package app.connection;

import de.telnevio.installer.R;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import strings.BooleanArgHelper;

public final class ClusterTypeNavigationAction implements NavDirections {
    public final int actionId;
    public final boolean shouldLoadCurrentClusterType;

    /**
     * The no-argument form defaults the flag to true.
     */
    public ClusterTypeNavigationAction() {
        this(true);
    }

    public ClusterTypeNavigationAction(boolean shouldLoadCurrentClusterType) {
        this.shouldLoadCurrentClusterType = shouldLoadCurrentClusterType;
        this.actionId = R.id.action_universeBrareDexFragment_to_clusterTypeFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key string is what the receiving side looks up, so it must stay in step with the
        // argument name declared for the destination.
        bundle.putBoolean("shouldLoadCurrentClusterType", this.shouldLoadCurrentClusterType);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClusterTypeNavigationAction)) {
            return false;
        }
        // actionId is left out because every instance gets the same id from the constructor, so
        // the flag alone decides equality; hashCode follows the same rule.
        return this.shouldLoadCurrentClusterType == ((ClusterTypeNavigationAction) obj).shouldLoadCurrentClusterType;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.shouldLoadCurrentClusterType);
    }

    @Override
    public final String toString() {
        return BooleanArgHelper.appendAndClose(new StringBuilder("ActionUniverseBrareDexFragmentToClusterTypeFragment(shouldLoadCurrentClusterType="), this.shouldLoadCurrentClusterType, ")");
    }
}
