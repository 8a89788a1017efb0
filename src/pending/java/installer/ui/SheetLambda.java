/*
 * Captures the full argument list of one BottomSheet call (modifier, container color, dismissible
 * flag, four composable slots, sheet state, dismiss and close callbacks, plus the changed and
 * default masks) and runs BottomSheet again with the Composer given to invoke. No value is
 * transformed on the way except the changed mask.
 */
package installer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SheetLambda implements Function2 {
    public final Modifier modifier;
    public final long containerColor;
    public final boolean dismissible;
    public final ComposableLambdaImpl header;
    public final ComposableLambdaImpl footer;
    public final SheetState.SheetStateBase sheetState;
    /**
     * Unlike onClose, the dismiss callback takes three arguments; it is stored and forwarded
     * without being called here.
     */
    public final Function3 onDismiss;
    public final Function0 onClose;
    public final ComposableLambdaImpl content;
    public final ComposableLambdaImpl actions;
    public final int $$changed;
    public final int $$default;

    /**
     * Constructor arguments are taken positionally in BottomSheet's order; the four
     * ComposableLambdaImpl parameters share one type, so swapping any two still compiles but moves
     * that content into another slot of the sheet.
     */
    public SheetLambda(Modifier modifier, long j, boolean z, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, SheetState.SheetStateBase sheetStateBase, Function3 function3, Function0 function0, ComposableLambdaImpl composableLambdaImpl3, ComposableLambdaImpl composableLambdaImpl4, int i, int i2) {
        this.modifier = modifier;
        this.containerColor = j;
        this.dismissible = z;
        this.header = composableLambdaImpl;
        this.footer = composableLambdaImpl2;
        this.sheetState = sheetStateBase;
        this.onDismiss = function3;
        this.onClose = function0;
        this.content = composableLambdaImpl3;
        this.actions = composableLambdaImpl4;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting the lowest bit of $$changed turns a stored 0 into 1 and 6 into 7 before
        // updateChangedFlags; $$default reaches BottomSheet as stored.
        BottomSheetKt.BottomSheet(modifier, containerColor, dismissible, header, footer, sheetState, onDismiss, onClose, content, actions, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
