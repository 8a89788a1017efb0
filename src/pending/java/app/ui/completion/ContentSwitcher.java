/*
 * A single Compose lambda class that serves two screens, chosen by switchIndex. Value 0 renders
 * ContentStateScreen with target cast to a completion content state, and any other value renders
 * GridCodeSection with target cast to a Modifier. The target must match the chosen case, or the
 * cast throws ClassCastException.
 */
package app.ui.completion;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.completion.CompletionScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.completion.CompletionUiState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentSwitcher implements Function2 {

    /**
     * Picks the branch in invoke; only 0 has its own case.
     */
    public final int switchIndex;

    public final Object target;

    public ContentSwitcher(int ignored,
                           int switchIndex,
                           Object target) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int switchIndex = this.switchIndex;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Both branches receive these same flags from updateChangedFlags(1).
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // For example, index 0 with a ContentState target shows the content state screen, while
        // index 1 with a Modifier falls to the default and shows the grid code section.
        switch (switchIndex) {
            case 0:
                CompletionScreenKt.ContentStateScreen((CompletionUiState.ContentState) target, composer, flags);
                return Unit.INSTANCE;

            default:
                GridSettingCodeSettingsScreenKt.GridCodeSection((androidx.compose.ui.Modifier) target, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
