/*
 * Reads the commissioning mode extra through the typed, class-checked lookup, which returns null
 * when no matching value is found.
 */
package installation.ui;

import android.content.Intent;

import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode;

import java.io.Serializable;

public final class CommissioningModeIntentReader {

    // getSerializableExtra(String, Class) is only available from API 33 on
    public static Serializable getCommissioningMode(Intent intent) {
        // CommissioningModeSupplier calls this only behind its TIRAMISU version check.
        return intent.getSerializableExtra(
                "nav.arg.universe.commissioning.mode", UniverseCommissioningMode.class);
    }
}
