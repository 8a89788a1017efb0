/*
 * Restart callback for applySystemBars: it holds the base color and calls the composable again
 * with the Composer it receives.
 */
package installer.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SystemBarsEffectLambda implements Function2 {
    public final long $baseColor;

    public SystemBarsEffectLambda(int i, long j) {
        this.$baseColor = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed mask is derived from the fixed value 1 through updateChangedFlags.
        SystemBarsEffect.applySystemBars($baseColor, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
