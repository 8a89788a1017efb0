/*
 * Holds a title string and four composable slots (leading, title, actions and bottom) for a
 * TopAppBar call, and replays that call with the Composer passed to invoke, keeping the caller's
 * changed and default masks.
 */
package installer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SlotsLambda implements Function2 {
    public final String title;
    public final ComposableLambdaImpl leadingSlot;
    public final ComposableLambdaImpl titleSlot;
    public final ComposableLambdaImpl actionsSlot;
    public final ComposableLambdaImpl bottomSlot;
    public final int $$changed;
    public final int $$default;

    /**
     * The four slot lambdas have the same type, so their order here must match TopAppBar's
     * parameters, which invoke passes in the same sequence; a swapped pair compiles and renders in
     * the wrong place.
     */
    public SlotsLambda(String str, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, ComposableLambdaImpl composableLambdaImpl3, ComposableLambdaImpl composableLambdaImpl4, int i, int i2) {
        this.title = str;
        this.leadingSlot = composableLambdaImpl;
        this.titleSlot = composableLambdaImpl2;
        this.actionsSlot = composableLambdaImpl3;
        this.bottomSlot = composableLambdaImpl4;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For a stored changed mask of 2, ORing 1 gives 3 before updateChangedFlags; the default
        // mask is forwarded unchanged.
        TopAppBarKt.TopAppBar(title, leadingSlot, titleSlot, actionsSlot, bottomSlot, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
