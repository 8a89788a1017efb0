/*
 * Navigation directions for moving from the PicRid fragment to the system-name-and-location
 * fragment. They carry a single boolean argument, and equality, hashing and text all depend on
 * that flag alone.
 */
package installer.portal.registration;

import android.os.Bundle;
import androidx.navigation.NavDirections;
import de.telnevio.installer.R;
import strings.BooleanArgHelper;

public final class PicRidToSystemNameAction implements NavDirections {
    public final boolean isAutomaticUpdateAvailable;

    public PicRidToSystemNameAction(boolean isAutomaticUpdateAvailable) {
        this.isAutomaticUpdateAvailable = isAutomaticUpdateAvailable;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        // The id is the navigation-graph action for this exact source and destination, so these
        // directions only work from the PicRid fragment.
        return R.id.action_eldeTorPicRidFragment_to_eldeTorSystemNameLocationFragment;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        // A new Bundle is built on every call. The key string must match the argument name the
        // destination reads.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAutomaticUpdateAvailable", this.isAutomaticUpdateAvailable);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PicRidToSystemNameAction)) {
            return false;
        }
        PicRidToSystemNameAction picRidToSystemNameAction = (PicRidToSystemNameAction) other;
        // Any two instances with the same flag are equal, whatever the identity.
        return this.isAutomaticUpdateAvailable == picRidToSystemNameAction.isAutomaticUpdateAvailable;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals. Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isAutomaticUpdateAvailable);
    }

    @Override
    public final String toString() {
        // The prefix spells out the full action name, followed by the flag's value.
        return BooleanArgHelper.appendAndBuild(new StringBuilder("ActionEldeTorPicRidFragmentToEldeTorSystemNameLocationFragment(isAutomaticUpdateAvailable="), this.isAutomaticUpdateAvailable, ")");
    }
}
