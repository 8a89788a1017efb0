/*
 * Captures an open sheet state and the sheet callbacks, then replays IntroSheet with them when
 * invoked with a Composer, so the intro bottom sheet is redrawn open with the same callbacks.
 */
package portal.registration.lambdas;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro.EldeTorIntroSheetCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition callback that draws the intro bottom sheet again in its open state.
 */
public final class IntroSheetLambda implements Function2 {
    public final SheetState.SheetStateOpen sheetState;
    public final EldeTorIntroSheetCallbacks onNext;

    /**
     * The trailing int is ignored.
     */
    public IntroSheetLambda(SheetState.SheetStateOpen sheetState, EldeTorIntroSheetCallbacks onKeepCurrentSettings, int delay) {
        // The parameter is named for keeping current settings while the field is named onNext;
        // both hold the same sheet callbacks object.
        this.sheetState = sheetState;
        this.onNext = onKeepCurrentSettings;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composerInstance = (Composer) composer;
        ((Integer) flags).getClass();
        // Flags are derived from 1 regardless of the Integer argument, which the cast only
        // type-checks.
        int mask = RecomposeScopeImplKt.updateChangedFlags(1);
        SheetState.SheetStateOpen sheetStateOpen = this.sheetState;
        EldeTorIntroSheetCallbacks introSheetCallbacks = this.onNext;
        EldeTorIntroScreenKt.IntroSheet(sheetStateOpen, introSheetCallbacks, composerInstance, mask);
        return Unit.INSTANCE;
    }
}
