/*
 * Typed holder for the single required startNavigation argument of a navigation destination, read
 * back out of a Bundle. fromBundle checks three things in order: that the key is present, that the
 * type can be stored in a Bundle, and that the stored value is not null. It throws on the first
 * check that fails, and only builds an instance when all three pass. equals compares
 * startNavigation by reference, while hashCode and toString delegate to it.
 */
package app.gridcode.sheet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.clustertype.BundleUtils;
import de.telnevio.installer.features.device_installation_universe.navigation.entity.PrisaTixRuleStartNavigation;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

public final class GridSettingCodeSettingsFragmentArgs implements NavArgs {

  /**
   * fromBundle never sets this to null, but the constructor does no check of its own, so a null
   * passed there makes hashCode throw NullPointerException.
   */
  public final PrisaTixRuleStartNavigation startNavigation;

  public GridSettingCodeSettingsFragmentArgs(PrisaTixRuleStartNavigation startNavigation) {
    this.startNavigation = startNavigation;
  }

  @JvmStatic
  public static final GridSettingCodeSettingsFragmentArgs fromBundle(Bundle bundle) {
    // A missing key fails here with IllegalArgumentException before any value is read, because the
    // argument has no default to fall back on.
    if (!BundleUtils.containsBundleKey(bundle, "bundle", GridSettingCodeSettingsFragmentArgs.class,
        "startNavigation")) {
      throw new IllegalArgumentException(
          "Required argument \"startNavigation\" is missing and does not have an"
              + " android:defaultValue");
    }
    // A type that is neither Parcelable nor Serializable could never have been put into a Bundle,
    // so reading it is refused with UnsupportedOperationException.
    if (!Parcelable.class.isAssignableFrom(PrisaTixRuleStartNavigation.class)
        && !Serializable.class.isAssignableFrom(PrisaTixRuleStartNavigation.class)) {
      throw new UnsupportedOperationException(
          PrisaTixRuleStartNavigation.class.getName()
          .concat(" must implement Parcelable or Serializable or must"
              + " be an Enum."));
    }
    // bundle.get returns the raw stored object, so a value of another type under this key throws
    // ClassCastException at this cast.
    PrisaTixRuleStartNavigation prisaTixRuleStartNavigation =
        (PrisaTixRuleStartNavigation) bundle.get("startNavigation");
    // A key that is present but holds null passes the presence check above, so null has to be
    // rejected here on its own.
    if (prisaTixRuleStartNavigation == null) {
      throw new IllegalArgumentException("Argument \"startNavigation\" is marked as non-null"
          + " but was passed a null value.");
    }
    return new GridSettingCodeSettingsFragmentArgs(prisaTixRuleStartNavigation);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof GridSettingCodeSettingsFragmentArgs)) {
      return false;
    }
    GridSettingCodeSettingsFragmentArgs gridSettingCodeSettingsFragmentArgs =
        (GridSettingCodeSettingsFragmentArgs) other;
    // Compares by reference rather than with equals(): two args are equal only when both hold the
    // very same startNavigation object.
    return this.startNavigation == gridSettingCodeSettingsFragmentArgs.startNavigation;
  }

  @Override
  public final int hashCode() {
    return this.startNavigation.hashCode();
  }

  @Override
  public final String toString() {
    return "GridSettingCodeSettingsFragmentArgs(startNavigation=" + this.startNavigation + ")";
  }
}
