/*
 * Wraps the configuration screen's main content as a two-argument function that Compose can call
 * with a Composer and an int flags value. The constructor captures the UI state, the action
 * handler and the two callback sets. Each invoke passes all four, in that order, to
 * ConfigurationScreenKt.ConfigurationContent, so every run renders from the same captured objects.
 */
package app.navigation.args;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationActionHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationSheetCallbacks;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConfigurationContentLambda implements Function2 {
    public final UniverseConfigurationCallbacks meterPanel;
    public final UniverseConfigurationSheetCallbacks sheet;
    public final UniverseConfigurationUiState header;
    public final ConfigurationActionHandler settings;

    public ConfigurationContentLambda(final UniverseConfigurationUiState header, final ConfigurationActionHandler settings, final UniverseConfigurationCallbacks meterPanel, final UniverseConfigurationSheetCallbacks sheet, final int changed) {
        this.header = header;
        this.settings = settings;
        this.meterPanel = meterPanel;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((Integer) p2).intValue();
        // The second argument is unboxed as an Integer and its value discarded; a non-Integer
        // there throws ClassCastException before anything renders. The flags passed on are always
        // updateChangedFlags(1), whose lowest bit Compose reads as a request to run the call
        // rather than skip it.
        ConfigurationScreenKt.ConfigurationContent(this.header, this.settings, this.meterPanel, this.sheet, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        // Function2 must return an Object, so Unit.INSTANCE stands in for a Kotlin Unit result.
        return Unit.INSTANCE;
    }
}
