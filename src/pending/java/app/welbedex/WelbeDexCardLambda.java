/*
 * A composition callback that draws the data content for one config holder with the settings
 * actions; both are captured at construction.
 */
package app.welbedex;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WelbeDexCardLambda implements Function2 {
    public final WelbeDexState.ConfigHolder item;
    public final WelbeDexSettingsActions settings;

    public WelbeDexCardLambda(WelbeDexState.ConfigHolder item, WelbeDexSettingsActions settings, int i) {
        this.item = item;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The constant 7 sets the lowest three bits of the mask passed through updateChangedFlags.
        // The lowest bit forces the content to recompose instead of skipping, and the same mask is
        // used on every invocation.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        WelbeDexSettingsActions settings = this.settings;
        WelbeDexSettingsScreenKt.DataContent(this.item, settings, composer, changed);
        return Unit.INSTANCE;
    }
}
