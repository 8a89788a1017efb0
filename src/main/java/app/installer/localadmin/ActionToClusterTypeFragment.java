/*
 * Navigation directions for moving from the local-admin creation screen to the cluster type
 * screen, carrying one boolean argument. The action id is fixed by the constructor, and
 * getArguments packs the boolean into a new Bundle on each call. Equality and hash depend only on
 * the boolean, because every instance gets the same action id.
 */
package app.installer.localadmin;

import android.os.Bundle;

import de.telnevio.installer.R;
import strings.BooleanArgHelper;

import androidx.navigation.NavDirections;

public final class ActionToClusterTypeFragment implements NavDirections {

  public final int actionId;

  public final boolean shouldLoadCurrentClusterType;

  /**
   * Without an argument, the current cluster type is loaded.
   */
  public ActionToClusterTypeFragment() {
    this(true);
  }

  @Override
  public final Bundle getArguments() {
    Bundle bundle = new Bundle();
    // The key string is the argument name, and a receiver must look it up by exactly this string.
    bundle.putBoolean(
        "shouldLoadCurrentClusterType", this.shouldLoadCurrentClusterType);
    return bundle;
  }

  @Override
  public final int getActionId() {
    return this.actionId;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ActionToClusterTypeFragment)) {
      return false;
    }
    return this.shouldLoadCurrentClusterType
        == ((ActionToClusterTypeFragment) other).shouldLoadCurrentClusterType;
  }

  @Override
  public final int hashCode() {
    return Boolean.hashCode(this.shouldLoadCurrentClusterType);
  }

  @Override
  public final String toString() {
    return BooleanArgHelper.append(
        new StringBuilder("ActionCreateLocalAdminFragmentToClusterTypeFragment(shouldLoadCurrentClusterType="),
        this.shouldLoadCurrentClusterType,
        ")");
  }

  public ActionToClusterTypeFragment(boolean shouldLoadCurrentClusterType) {
    this.shouldLoadCurrentClusterType = shouldLoadCurrentClusterType;
    // The id comes from generated resources, so every instance points at the same navigation
    // action.
    this.actionId = R.id.action_createLocalAdminFragment_to_clusterTypeFragment;
  }
}
