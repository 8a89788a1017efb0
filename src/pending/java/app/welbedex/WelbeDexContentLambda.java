/*
 * A composition callback that redraws the whole settings screen from the captured UI state,
 * settings actions and retry actions. Each is taken once at construction and passed on unchanged
 * on every invocation.
 */
package app.welbedex;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexRetryActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WelbeDexContentLambda implements Function2 {
    public final WelbeDexSettingsUiState settingsList;
    public final WelbeDexSettingsActions settings;
    public final WelbeDexRetryActions settingsState;

    public WelbeDexContentLambda(WelbeDexSettingsUiState settingsList, WelbeDexSettingsActions settings, WelbeDexRetryActions settingsState, int i1) {
        this.settingsList = settingsList;
        this.settings = settings;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Only the lowest bit is set, so the screen runs again instead of skipping even when the
        // captured arguments are unchanged. The caller's own mask in the second argument does not
        // affect it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        WelbeDexSettingsActions settings = this.settings;
        WelbeDexRetryActions settingsState = this.settingsState;
        WelbeDexSettingsScreenKt.WelbeDexSettingsScreen(settingsList, settings, settingsState, composer, changed);
        return Unit.INSTANCE;
    }
}
