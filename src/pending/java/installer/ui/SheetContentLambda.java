/*
 * Stores the modifier, the dismissible flag, the container color and three composable slot lambdas
 * from a SheetContent call. When the composer invokes it, it calls BottomSheetKt.SheetContent
 * again with those same values. The second invoke argument is never read, so the caller's changed
 * value has no effect on the rerun.
 */
package installer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for SheetContent; the constructor drops its changed mask.
 */
public final class SheetContentLambda implements Function2 {
    public final Modifier modifier;
    public final boolean dismissible;
    /**
     * The color is kept as the raw long the call received and is passed back unchanged.
     */
    public final long containerColor;
    public final ComposableLambdaImpl header;
    public final ComposableLambdaImpl content;
    public final ComposableLambdaImpl footer;

    public SheetContentLambda(Modifier modifier, boolean z, long j, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, ComposableLambdaImpl composableLambdaImpl3, int i) {
        this.modifier = modifier;
        this.dismissible = z;
        this.containerColor = j;
        this.header = composableLambdaImpl;
        this.content = composableLambdaImpl2;
        this.footer = composableLambdaImpl3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the forced bit is passed; the header, content and footer lambdas are passed in that
        // order.
        BottomSheetKt.SheetContent(modifier, dismissible, containerColor, header, content, footer, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        // Unit is returned because the class implements the untyped Function2, whose invoke must
        // return an Object.
        return Unit.INSTANCE;
    }
}
