/*
 * Captures a settings data section, a ScrollState and an action handler. On each invoke it renders
 * ConfigurationScreenKt.ConfigurationScrollContent with them and with the Composer taken from the
 * first argument. The ScrollState is the same object on every call, so the scroll position it
 * holds carries over between renders.
 */
package app.navigation.args;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationActionHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationUiContentState;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConfigurationScrollContentLambda implements Function2 {
    public final ScrollState scrollState;
    public final ConfigurationActionHandler settings;
    public final UniverseConfigurationUiContentState.SettingsState.Data section;

    public ConfigurationScrollContentLambda(final UniverseConfigurationUiContentState.SettingsState.Data section, final ScrollState scrollState, final ConfigurationActionHandler settings, final int changed) {
        this.section = section;
        this.scrollState = scrollState;
        this.settings = settings;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((Integer) p2).intValue();
        // The caller's flags value is only type-checked by the Integer cast above. What is
        // forwarded is always updateChangedFlags(1), with the low force bit set.
        ConfigurationScreenKt.ConfigurationScrollContent(this.section, this.scrollState, this.settings, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
