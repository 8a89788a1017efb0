/*
 * Navigation action with a fixed action id whose arguments carry one startNavigation value under
 * the key "startNavigation". getArguments builds a fresh Bundle on each call and stores
 * OtherDetailScreen in it, through putParcelable or putSerializable depending on which interface
 * the type implements. The class keeps no fields, so equals treats any two instances as equal, and
 * hashCode and toString both use the same fixed OtherDetailScreen value.
 */
package app.gridcode.sheet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.telnevio.installer.features.device_installation_universe.navigation.entity.PrisaTixRuleStartNavigation;

import java.io.Serializable;

public final class ActionGridSettingCodeSettingsFragmentToGridSettingTypeSettingsFragment implements NavDirections {

  public ActionGridSettingCodeSettingsFragmentToGridSettingTypeSettingsFragment() {
    PrisaTixRuleStartNavigation startNavigation =
        PrisaTixRuleStartNavigation.ConfigurationAccordionScreen;
  }

  @Override
  public final Bundle getArguments() {
    Bundle bundle = new Bundle();
    PrisaTixRuleStartNavigation startNavigation =
        PrisaTixRuleStartNavigation.OtherDetailScreen;
    // The check runs on the class, not on the value, so every call takes the same branch;
    // Parcelable is tried first, so a type that implements both is stored as Parcelable.
    if (Parcelable.class.isAssignableFrom(PrisaTixRuleStartNavigation.class)) {
      // The cast through Object lets the value be passed as Parcelable; this line is reached only
      // after the check above has held.
      bundle.putParcelable("startNavigation", (Parcelable) (Object) startNavigation);
    } else if (Serializable.class.isAssignableFrom(PrisaTixRuleStartNavigation.class)) {
      bundle.putSerializable("startNavigation", startNavigation);
    } else {
      // Reached only when the type implements neither interface, and then no Bundle is returned.
      throw new UnsupportedOperationException(PrisaTixRuleStartNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    return bundle;
  }

  @Override
  public final int getActionId() {
    // The id NavController uses to find this action; it is the same for every instance.
    return 2131361890;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ActionGridSettingCodeSettingsFragmentToGridSettingTypeSettingsFragment)) {
      return false;
    }
    PrisaTixRuleStartNavigation startNavigation =
        PrisaTixRuleStartNavigation.ConfigurationAccordionScreen;
    // Any other instance of this class counts as equal, since there are no fields to compare.
    return true;
  }

  @Override
  public final int hashCode() {
    // Every instance shares this one hash, which keeps hashCode consistent with equals.
    return PrisaTixRuleStartNavigation.OtherDetailScreen.hashCode();
  }

  @Override
  public final String toString() {
    // Shows the same OtherDetailScreen value that getArguments puts into the Bundle.
    return "ActionGridSettingCodeSettingsFragmentToGridSettingTypeSettingsFragment(startNavigation="
        + PrisaTixRuleStartNavigation.OtherDetailScreen + ")";
  }
}
