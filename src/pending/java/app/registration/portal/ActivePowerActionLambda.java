/*
 * Puts three different composable calls behind one Function2 type and picks which one to render
 * from the kind fixed at construction. The three Object fields hold that call's arguments in
 * order. They are cast to the target parameter types only inside invoke, so each kind must be
 * built with arguments of the matching types. A mismatch shows up as a ClassCastException when
 * rendering, not when the object is constructed.
 */
package app.registration.portal;

import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.DeviceManagerOverviewScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateActions;
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateComposablesKt;
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateRetryActions;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerScreenKt;

import activepower.ActivePowerUiState;

import app.devices.EnrichedDigitalTwinDevice;

import firmware.update2.FirmwareUpdateUiState;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActivePowerActionLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    /**
     * First argument of the selected call: callbacks for kind 0, a device for kind 1, a firmware
     * update state for any other kind.
     */
    public final Object primary;
    /**
     * Second argument: an ActivePowerUiState for kind 0, a Function1 for kind 1,
     * FirmwareUpdateActions otherwise.
     */
    public final Object secondary;
    /**
     * Third argument: a FocusManager for kind 0, a Modifier for kind 1, FirmwareUpdateRetryActions
     * otherwise.
     */
    public final Object tertiary;

    public ActivePowerActionLambda(final Object primary, final Object secondary, final Object tertiary, final int changed, final int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final int kind = this.kind;
        // The later cases cast p1 again instead of using this local; both refer to the same
        // Composer object.
        final Composer composer = (Composer)p1;
        ((Integer) p2).intValue();
        // Only 0 and 1 have their own cases. Any other value, for example 2 or -1, falls to
        // default and renders the firmware update content.
        switch (kind) {
            case 0: {
                // Every branch forwards updateChangedFlags(1) as the flags, whatever the caller
                // passed.
                EldeTorActivePowerScreenKt.ContinueButton((EldeTorActivePowerCallbacks) this.primary, (ActivePowerUiState) this.secondary, (FocusManager) this.tertiary, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                DeviceManagerOverviewScreenKt.DeviceList((EnrichedDigitalTwinDevice) this.primary, (Function1) this.secondary, (Modifier) this.tertiary, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                FirmwareUpdateComposablesKt.FirmwareUpdateContent((FirmwareUpdateUiState)this.primary, (FirmwareUpdateActions) this.secondary, (FirmwareUpdateRetryActions) this.tertiary, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
