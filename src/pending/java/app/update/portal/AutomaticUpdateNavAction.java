/*
 * Navigation directions for the action whose resource id is returned below, carrying one boolean
 * argument. Equality and hash depend only on that boolean, so two instances with the same flag
 * compare equal.
 */
package app.update.portal;

import androidx.navigation.NavDirections;
import app.util.BooleanArgHelper;

import android.os.Bundle;

public final class AutomaticUpdateNavAction implements NavDirections {
    public final boolean automaticUpdateAvailable;

    public AutomaticUpdateNavAction(boolean automaticUpdateAvailable) {
        this.automaticUpdateAvailable = automaticUpdateAvailable;
    }

    @Override
    public final int getActionId() {
        return R.id.action_portal_registration_plant_password_fragment_to_portal_registration_system_name_location_fragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A new Bundle is built on every call, and the key is what the destination has to read the
        // flag under.
        bundle.putBoolean("isAutomaticUpdateAvailable", this.automaticUpdateAvailable);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutomaticUpdateNavAction)) {
            return false;
        }
        return this.automaticUpdateAvailable == ((AutomaticUpdateNavAction) obj).automaticUpdateAvailable;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.automaticUpdateAvailable);
    }

    @Override
    public final String toString() {
        // For a true flag this yields the class-style prefix followed by
        // "(isAutomaticUpdateAvailable=true)".
        return BooleanArgHelper.append(new StringBuilder("ActionEldeTorPlantPasswordFragmentToEldeTorSystemNameLocationFragment(isAutomaticUpdateAvailable="), this.automaticUpdateAvailable, ")");
    }
}
