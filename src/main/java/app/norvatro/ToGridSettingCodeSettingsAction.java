/*
 * Describes one navigation step with a fixed action id that always passes OtherDetailScreen as
 * startNavigation. getArguments packs that value into a new Bundle, choosing putParcelable or
 * putSerializable by which interface the type implements, and throws if it implements neither.
 * equals, hashCode and toString all rest on that same constant, so every instance behaves as one
 * value.
 */
package app.norvatro;

import android.os.Bundle;
import android.os.Parcelable;

import de.telnevio.installer.R;
import de.telnevio.installer.features.device_installation_universe.navigation.entity.PrisaTixRuleStartNavigation;

import java.io.Serializable;

public final class ToGridSettingCodeSettingsAction implements androidx.navigation.NavDirections {

    public ToGridSettingCodeSettingsAction() {
        PrisaTixRuleStartNavigation defaultNavigation = PrisaTixRuleStartNavigation.ConfigurationAccordionScreen;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Written under the key "startNavigation", which PrisaTixRuleSettingsArgs.fromBundle
        // reads back.
        PrisaTixRuleStartNavigation startNavigation = PrisaTixRuleStartNavigation.OtherDetailScreen;
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(PrisaTixRuleStartNavigation.class)) {
            bundle.putParcelable("startNavigation", (Parcelable)((Object)startNavigation));
        } else {
            if (!Serializable.class.isAssignableFrom(PrisaTixRuleStartNavigation.class)) {
                throw new UnsupportedOperationException(PrisaTixRuleStartNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            bundle.putSerializable("startNavigation", startNavigation);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        // The action id from the generated R class, which the navigation controller looks up in
        // its graph.
        return R.id.action_prisaTixRuleSettingsFragment_to_gridSettingCodeSettingsFragment;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The navigation target is fixed, so any two instances are equal.
        return object instanceof ToGridSettingCodeSettingsAction;
    }

    @Override
    public final int hashCode() {
        // Hashes the constant argument, which keeps hashCode consistent with equals, since every
        // instance is equal.
        return PrisaTixRuleStartNavigation.OtherDetailScreen.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionPrisaTixRuleSettingsFragmentToGridSettingCodeSettingsFragment(startNavigation=" + PrisaTixRuleStartNavigation.OtherDetailScreen + ")";
    }
}
