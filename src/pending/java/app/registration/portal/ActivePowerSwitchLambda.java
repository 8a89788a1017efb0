/*
 * Chooses between two renders from the kind fixed at construction. Kind 0 draws the whole active
 * power screen from a UI state and two callback sets. Any other kind draws a close button through
 * a CloseButtonComposables instance held in the first field. As with the other kind-switched
 * lambdas, each field is cast only in invoke, so the argument types must match the chosen kind.
 */
package app.registration.portal;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerCallbacks2;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerScreenKt;

import activepower.ActivePowerUiState;

import app.sheet.ui.CloseButtonComposables;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActivePowerSwitchLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ActivePowerSwitchLambda(final Object primary, final Object secondary, final Object tertiary, final int changed, final int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final int kind = this.kind;
        final Composer composer = (Composer)p1;
        ((Integer) p2).intValue();
        // Here default appears before case 0, but Java still matches case 0 first. Every value
        // other than 0 takes default.
        switch (kind) {
            // Here primary is the object whose CloseButton method is called, not an argument.
            // secondary is the modifier and tertiary the Function0 click action.
            default: {
                ((CloseButtonComposables)this.primary).CloseButton((Modifier.Companion) this.secondary, (Function0) this.tertiary, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Kind 0 casts the three fields to the screen's state and its two callback types, and
            // forwards updateChangedFlags(1).
            case 0: {
                EldeTorActivePowerScreenKt.ActivePowerScreen((ActivePowerUiState)this.primary, (EldeTorActivePowerCallbacks) this.secondary, (EldeTorActivePowerCallbacks2) this.tertiary, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
