/*
 * Restart callback for GradientBoxes.gradientBox: on recomposition it casts the argument to a
 * Composer and calls gradientBox again with flags from updateChangedFlags(7).
 */
package installer.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GradientBoxContent implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        GradientBoxes.gradientBox(updateChangedFlags, composer);
        return Unit.INSTANCE;
    }
}
