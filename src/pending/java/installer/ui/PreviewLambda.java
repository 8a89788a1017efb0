/*
 * Renders SettingsLoadingContent with the Composer passed to invoke; the class carries no state.
 */
package installer.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PreviewLambda implements Function2 {

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed mask comes from the fixed value 7; the unboxed integer above does not feed
        // into it.
        LoadingContentKt.SettingsLoadingContent(RecomposeScopeImplKt.updateChangedFlags(7), $composer);
        return Unit.INSTANCE;
    }
}
