/*
 * Builds a Koin parameters holder carrying the commissioning mode read from the activity's launch
 * intent, with Commissioning as the fallback. The read branches on the platform version: API 33
 * and later use the typed lookup in CommissioningModeIntentReader, while older versions use the
 * untyped extra followed by an instanceof check. Both paths return the default when the intent is
 * null or the extra is absent.
 */
package installation.ui;

import android.content.Intent;
import android.os.Build;

import de.telnevio.installer.features.device_installation_universe.UniverseInstallationActivity;
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class CommissioningModeSupplier implements Function0<ParametersHolder> {

    public final UniverseInstallationActivity activity;

    public CommissioningModeSupplier(UniverseInstallationActivity activity) {
        this.activity = activity;
    }

    @Override
    public ParametersHolder invoke() {
        // Exactly one parameter is supplied, so an injection site reading this holder finds the
        // mode at index 0.
        Object[] parameters = {resolveCommissioningMode()};
        return new ParametersHolder(kotlin.collections.ArraysKt.toMutableList(parameters), null);
    }

    private UniverseCommissioningMode resolveCommissioningMode() {
        UniverseCommissioningMode.Companion.getClass();
        UniverseCommissioningMode defaultValue = UniverseCommissioningMode.Commissioning;

        // TIRAMISU is API 33; for example, a device on API 34 takes the typed-reader branch, and
        // one on API 31 takes the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = activity.getIntent();
            if (intent == null) return defaultValue;

            UniverseCommissioningMode mode =
                    (UniverseCommissioningMode) CommissioningModeIntentReader.getCommissioningMode(intent);
            return (mode != null) ? mode : defaultValue;
        } else {
            Intent intent = activity.getIntent();
            UniverseCommissioningMode mode = null;

            if (intent != null) {
                Serializable extra = intent.getSerializableExtra("nav.arg.universe.commissioning.mode");

                // instanceof is false for null, so a missing extra or an extra of another
                // Serializable type leaves mode null and yields the default instead of a
                // ClassCastException.
                if (extra instanceof UniverseCommissioningMode) {
                    mode = (UniverseCommissioningMode) extra;
                }
            }
            return (mode != null) ? mode : defaultValue;
        }
    }
}
