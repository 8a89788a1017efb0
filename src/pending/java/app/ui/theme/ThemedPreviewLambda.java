/*
 * Wraps a composable content lambda so that AppTheme.ThemePreview can be called later as a
 * Function2 of a Composer and an int. The call receives the stored content, the given Composer,
 * and flags built from a fixed constant.
 */
package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ThemedPreviewLambda implements Function2 {

    public final ComposableLambdaImpl content;

    public ThemedPreviewLambda(ComposableLambdaImpl composableLambdaImpl, int i) {
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer other = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags come from a constant passed through updateChangedFlags, not from the int argument.
        int other2 = RecomposeScopeImplKt.updateChangedFlags(7);
        AppTheme.ThemePreview(this.content, other, other2);
        return Unit.INSTANCE;
    }
}
