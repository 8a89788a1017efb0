/*
 * Restart callback that reruns NorleToClassScreenKt.BottomSheet with the captured sheet content,
 * retry actions and modifier when Compose recomposes that scope.
 */
package app.ui.upgrade;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassRetryActions;
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NorleToClassLambda3 implements Function2 {
    public final SheetState.SheetContent sheetState;
    /**
     * Holds the constructor's onDismiss argument despite its name; it is the
     * NorleToClassRetryActions handed to BottomSheet.
     */
    public final NorleToClassRetryActions onSelect;
    public final Modifier.Companion modifier;

    /**
     * The changed value is not stored, so reruns cannot reuse the caller's flags.
     */
    public NorleToClassLambda3(SheetState.SheetContent sheetState, NorleToClassRetryActions onDismiss, Modifier.Companion modifier, int changed) {
        this.sheetState = sheetState;
        this.onSelect = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Each rerun derives fresh flags from the constant 1 through updateChangedFlags.
        // changedArg must still be an Integer, or the cast throws.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SheetState.SheetContent sheetState1 = this.sheetState;
        NorleToClassRetryActions onSelect1 = this.onSelect;
        Modifier.Companion modifier1 = this.modifier;
        NorleToClassScreenKt.BottomSheet(sheetState1, onSelect1, modifier1, composer, $changed);
        return Unit.INSTANCE;
    }
}
