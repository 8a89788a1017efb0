/*
 * Composable content lambda that draws NorleToClassScreenKt.TopBar for the stored actions, or
 * skips when nothing changed.
 */
package app.ui.upgrade;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassActions;
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NorleToClassLambda9 implements Function2 {
    public final NorleToClassActions onSelect;
    public NorleToClassLambda9(NorleToClassActions onBackClicked) {
        this.onSelect = onBackClicked;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when bits 0-1 of changedArg equal 2 and the composer allows skipping. For
        // example, 2 may skip, while 0 always draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NorleToClassActions actions = this.onSelect;
            // Passes null for the modifier and 0 as the changed flags.
            NorleToClassScreenKt.TopBar(actions, null, composer, 0);
        }
        return Unit.INSTANCE;
    }

}
