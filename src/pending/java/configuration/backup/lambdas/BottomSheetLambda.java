/*
 * Compose content lambda that draws the backup-failed sheet for a closed sheet state, with dismiss
 * and confirm actions.
 */
package configuration.backup.lambdas;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.BackupSettingsComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BottomSheetLambda implements Function2 {
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final SheetState.SheetStateClosed sheetState;

    /**
     * Parameter order matters: the first function becomes onDismiss and the second onConfirm, the
     * same order in which BackupFailedSheet receives them; the trailing int is not kept.
     */
    public BottomSheetLambda(SheetState.SheetStateClosed sheetState, Function0 function0, Function0 function02, int i) {
        this.sheetState = sheetState;
        this.onDismiss = function0;
        this.onConfirm = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags are fixed from the constant 1; the caller's second argument is cast to Integer,
        // and its value does not reach the sheet.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 function0 = this.onDismiss;
        Function0 function02 = this.onConfirm;
        BackupSettingsComposablesKt.BackupFailedSheet(this.sheetState, function0, function02, composer, a);
        return Unit.INSTANCE;
    }
}
