/*
 * One Function2 class that serves two bottom-sheet bodies, picked by the variant given at
 * construction. Variant 0 renders the plant password sheet, and any other value renders the
 * reactive power settings sheet. The stored sheet state and actions are cast at invoke time to the
 * types that variant expects.
 */
package app.update.portal;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerCoreSettingsScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerSettingsSheetActions;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password.EldeTorPlantPasswordActions;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password.EldeTorPlantPasswordContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SheetContentLambda implements Function2 {
    // Selects which bottom sheet content is rendered
    public final int variant;
    /**
     * Typed as Object because its class depends on variant: EldeTorPlantPasswordActions for 0,
     * ReactivePowerSettingsSheetActions otherwise.
     */
    public final Object $actions;
    public final SheetState.SheetStateBase $sheetState;

    /**
     * Callers must pair the sheet state and actions with the matching variant, or invoke throws
     * ClassCastException; changed is not stored.
     */
    public SheetContentLambda(SheetState.SheetStateBase sheetStateBase, Object obj, int changed,
                       int variant) {
        this.variant = variant;
        this.$sheetState = sheetStateBase;
        this.$actions = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // For variant 0 the sheet state must be a PlantPasswordSheet. Both branches ignore
                // the caller's mask and pass updateChangedFlags(1).
                EldeTorPlantPasswordContentKt.EldeTorPlantPasswordBottomSheet((SheetState.PlantPasswordSheet) this.$sheetState, (EldeTorPlantPasswordActions) this.$actions, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any variant other than 0, including negatives, lands here.
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here the sheet state must be a ReactivePowerSheet and the actions a
                // ReactivePowerSettingsSheetActions.
                ReactivePowerCoreSettingsScreenKt.ReactivePowerSettingsBottomSheetContent((SheetState.ReactivePowerSheet) this.$sheetState, (ReactivePowerSettingsSheetActions) this.$actions, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
