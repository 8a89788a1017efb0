/*
 * Holds a sheet state kind, four no-argument callbacks and a changed-flags mask. When invoked with
 * a composer, it calls renderSheetState with the stored values, so the sheet can be drawn again
 * with the same inputs. The changed argument the caller passes is unboxed but never used, so a
 * null there throws a NullPointerException. The mask that reaches the sheet is always built from
 * the stored flags.
 */
package installation.ui;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposes the bottom sheet for the given sheet state with the stored callbacks.
 */
public final class SheetStateContentLambda implements Function2 {

    public final SheetState.SheetStateKind sheetState;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onRetry;
    public final Function0 onClose;
    /**
     * This is the mask given at construction, and invoke derives every rerun's flags from it.
     */
    public final int changedFlags;

    public SheetStateContentLambda(SheetState.SheetStateKind sheetState, Function0 onDismiss,
                                   Function0 onConfirm, Function0 onRetry,
                                   Function0 onClose, int changedFlags) {
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) changedObject).intValue();
        // Keeps the flags captured at construction and adds bit 1, so earlier stability
        // information survives the forced recomposition.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The arguments follow the order that renderSheetState declares. All four callbacks share
        // the type Function0, so swapping two of them still compiles but wires the wrong button.
        UniverseInstallationScreenKt.renderSheetState(sheetState, onDismiss, onConfirm, onRetry, onClose, composer,
                updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
