/*
 * Draws one of two bottom sheets for the composer it is invoked with. The stored variant decides
 * which sheet, and the stored sheet state and two untyped arguments are passed on to it. Each draw
 * gets a fresh mask from updateChangedFlags(1), so the flags constructor argument, which is not
 * kept, never reaches either sheet.
 */
package installer.afci;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsScreenComponentsKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro.EvreTroRetryCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro.EvreTroScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SheetContent implements Function2 {
    // selects which sheet is rendered
    public final int variant;
    public final SheetState.SheetStateBase sheetState;
    /**
     * With variant 0 this is the first Function0 callback of the failed-configuration sheet. With
     * any other variant it must hold the EvreTro retry callbacks.
     */
    public final Object first;
    /**
     * With variant 0 this is the second Function0 callback. Otherwise it must be the
     * Modifier.Companion passed to the EvreTro sheet.
     */
    public final Object second;

    public SheetContent(SheetState.SheetStateBase sheetStateBase, Object first, Object second, int flags, int variant) {
        this.variant = variant;
        this.sheetState = sheetStateBase;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        // The meaning of first and second depends on variant, and the casts fail if they do not
        // match it.
        switch (variant) {
            case 0: {
                // For example, variant 0 with two Function0 values draws the failed-configuration
                // sheet, while variant 5 falls to the EvreTro branch.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AfciSettingsScreenComponentsKt.showFailedConfigurationSheet((SheetState.FailedConfiguration) this.sheetState, (Function0) this.first, (Function0) this.second, composer, changed);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                EvreTroScreenKt.EvreTroBottomSheet((SheetState.EvreTro) this.sheetState, (EvreTroRetryCallbacks) this.first, (Modifier.Companion) this.second, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
