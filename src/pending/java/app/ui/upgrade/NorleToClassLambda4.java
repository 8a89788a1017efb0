/*
 * Restart callback that reruns NorleToClassScreenKt.BottomBar with the captured actions and
 * modifier when Compose recomposes that scope. Unlike NorleToClassLambda10, it forwards a modifier
 * and never skips.
 */
package app.ui.upgrade;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassActions;
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NorleToClassLambda4 implements Function2 {
    /**
     * Set from the constructor's onBackClicked argument and passed to BottomBar as its actions.
     */
    public final NorleToClassActions onSelect;
    public final Modifier modifier;

    public NorleToClassLambda4(NorleToClassActions onBackClicked, Modifier modifier, int changed) {
        this.onSelect = onBackClicked;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags are rebuilt from the fixed value 1 on each rerun. The constructor's changed value
        // is discarded, and changedArg is only type-checked.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NorleToClassActions norleToClassActions = this.onSelect;
        Modifier composeModifier = this.modifier;
        NorleToClassScreenKt.BottomBar(norleToClassActions, composeModifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
