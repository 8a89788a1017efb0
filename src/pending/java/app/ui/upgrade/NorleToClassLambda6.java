/*
 * Restart callback that reruns NorleToClassScreenKt.ContentHeader with the captured modifier when
 * Compose recomposes that scope.
 */
package app.ui.upgrade;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NorleToClassLambda6 implements Function2 {
    public final Modifier.Companion modifier;

    /**
     * Only the modifier is kept; the changed value is discarded.
     */
    public NorleToClassLambda6(Modifier.Companion modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags are derived from the constant 1 on each rerun, while changedArg is only checked to
        // be an Integer.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NorleToClassScreenKt.ContentHeader(this.modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
