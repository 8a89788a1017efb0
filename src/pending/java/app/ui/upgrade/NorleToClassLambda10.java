/*
 * Composable content lambda that draws NorleToClassScreenKt.BottomBar for the stored actions, or
 * skips when nothing changed.
 */
package app.ui.upgrade;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassActions;
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NorleToClassLambda10 implements Function2 {
    public final NorleToClassActions state;
    public NorleToClassLambda10(NorleToClassActions norleToClassActions) {
        this.state = norleToClassActions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips when bits 0-1 of changedArg equal 2 and the composer permits it. For example, 2
        // may skip, while 3 or 0 recomposes.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NorleToClassActions actions = this.state;
            // Passes null for the modifier and 0 as its changed flags.
            NorleToClassScreenKt.BottomBar(actions, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
