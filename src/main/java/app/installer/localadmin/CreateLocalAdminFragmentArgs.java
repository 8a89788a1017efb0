/*
 * Holds the one required navigation argument for the local-admin creation screen, a commissioning
 * mode, and rebuilds it from a Bundle. fromBundle checks three things: the key is present, the
 * mode type can live in a Bundle as Parcelable or Serializable, and the stored value is not null.
 * Each failed check throws a different exception. Equality compares the mode by reference, and
 * hashing delegates to the mode.
 */
package app.installer.localadmin;

import android.os.Bundle;
import android.os.Parcelable;

import app.clustertype.BundleUtils;

import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

import androidx.navigation.NavArgs;

public final class CreateLocalAdminFragmentArgs implements NavArgs {

  public final UniverseCommissioningMode universeCommissioningMode;

  public CreateLocalAdminFragmentArgs(UniverseCommissioningMode universeCommissioningMode) {
    this.universeCommissioningMode = universeCommissioningMode;
  }

  @JvmStatic
  public static final CreateLocalAdminFragmentArgs fromBundle(Bundle bundle) {
    // A missing key ends here with IllegalArgumentException, because the argument has no default
    // to fall back on.
    if (!BundleUtils.containsBundleKey(
        bundle, "bundle", CreateLocalAdminFragmentArgs.class, "universeCommissioningMode")) {
      throw new IllegalArgumentException(
          "Required argument \"universeCommissioningMode\" is missing and does not have an android:defaultValue");
    } else if (Parcelable.class.isAssignableFrom(UniverseCommissioningMode.class)
        || Serializable.class.isAssignableFrom(UniverseCommissioningMode.class)) {
      // The type check looks at classes, not at the stored value, so this cast is the first place
      // where a value of another type fails, with ClassCastException.
      UniverseCommissioningMode universeCommissioningMode =
          (UniverseCommissioningMode) bundle.get("universeCommissioningMode");
      if (universeCommissioningMode != null) {
        return new CreateLocalAdminFragmentArgs(universeCommissioningMode);
      }
      throw new IllegalArgumentException(
          "Argument \"universeCommissioningMode\" is marked as non-null but was passed a null value.");
    } else {
      // Reached only when the mode type implements neither interface; the message also names enums
      // as an accepted form.
      throw new UnsupportedOperationException(
          UniverseCommissioningMode.class.getName()
              .concat(" must implement Parcelable or Serializable or must be an Enum."));
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CreateLocalAdminFragmentArgs)) {
      return false;
    }
    // Uses == on the modes, so two args are equal only when they hold the same mode object.
    return this.universeCommissioningMode
        == ((CreateLocalAdminFragmentArgs) other).universeCommissioningMode;
  }

  @Override
  public final int hashCode() {
    // fromBundle never yields a null mode; an instance built directly with null makes this call
    // throw NullPointerException.
    return this.universeCommissioningMode.hashCode();
  }

  @Override
  public final String toString() {
    return "CreateLocalAdminFragmentArgs(universeCommissioningMode="
        + this.universeCommissioningMode
        + ")";
  }
}
