/*
 * One Function2 class serves two composables, chosen by kind: 0 reruns showTitleOrSubtitle with
 * the three stored strings, and any other kind calls WifiDhcpSettings. TitleOrSubtitleContent
 * builds kind 0, passing title, subtitle, link, its changed value as fakeArg, then 0.
 */
package app.installer.ui2;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiSettingsPasswordActions;
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiSettingsPasswordScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.focus.FocusManager;

import wifi.password.ui.WifiSettingsPasswordUiState;

public final class SwitchLambda implements Function2 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public SwitchLambda(Object firstArg, Object secondArg, Object thirdArg, int fakeArg,
                        int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke(Object composer, Object o) {
        int kind = this.kind;
        Composer typedComposer = (Composer) composer;
        ((Integer) o).intValue();
        // Casts happen only here, so arguments that do not fit the kind throw ClassCastException
        // when invoked.
        switch (kind) {
            case 0: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                TitleOrSubtitleContent.showTitleOrSubtitle((String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, typedComposer, changed);
                return Unit.INSTANCE;
            }

            default: {
                final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                final WifiSettingsPasswordActions actionsWifi = (WifiSettingsPasswordActions) this.secondArg;
                // WifiDhcpSettings takes its arguments in another order: flags, thirdArg as the
                // FocusManager, composer, secondArg as the actions, then firstArg as the UI state.
                WifiSettingsPasswordScreenKt.WifiDhcpSettings(changed, (FocusManager) this.thirdArg, typedComposer, actionsWifi, (WifiSettingsPasswordUiState) this.firstArg);
                return Unit.INSTANCE;
            }
        }
    }
}
