/*
 * Captures every argument of one ModalSheet call and, when invoked with a composer, passes them
 * back to ModalSheet in its parameter order. Two flag values are kept: the changed flags are
 * adjusted before each replay, while the default flags go through untouched. The incoming integer
 * is read only through getClass, so a null value throws.
 */
package app.norvevex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components.ModalSheetKt;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import layout.SheetInsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recompose entry for ModalSheet, replaying the captured arguments.
 */
public final class SheetContentLambda implements Function2 {
    public final SheetInsets dragState;
    public final Function3 content;
    public final ComposableLambdaImpl composable;
    public final int changedFlags;
    /**
     * This value goes to ModalSheet unchanged as its last argument on every replay, unlike
     * changedFlags.
     */
    public final int defaultFlags;
    public final SheetState sheetState;
    public final Function0 onDismiss;

    /**
     * The constructor order differs from the field order. invoke uses ModalSheet's order: sheet
     * state, dismiss callback, insets, content, composable.
     */
    public SheetContentLambda(SheetState sheetState, Function0 onDismiss, SheetInsets dragState, Function3 content, ComposableLambdaImpl composable, int changedFlags, int defaultFlags) {
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.dragState = dragState;
        this.content = content;
        this.composable = composable;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 marks this call as a recomposition.
        ModalSheetKt.ModalSheet(this.sheetState, this.onDismiss, this.dragState, this.content, this.composable, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
