/*
 * Click callback for a WelbeDex setting. It puts the fixed query "welbeDex" into the handler's
 * search text and returns Unit.
 */
package app.configuration.callbacks;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationActionHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WelbeDexAction implements Function0 {
    public final ConfigurationActionHandler handler;
    public final ConfigurationSetting setting;

    public WelbeDexAction(ConfigurationActionHandler handler, ConfigurationSetting setting) {
        this.handler = handler;
        this.setting = setting;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cast throws ClassCastException unless the setting is an WelbeDexSetting; the
        // local is otherwise unused.
        ConfigurationSetting.WelbeDexSetting welbeDexSetting = (ConfigurationSetting.WelbeDexSetting) this.setting;
        // The query is a constant, so every WelbeDex setting yields the same search text
        // regardless of its state.
        this.handler.updateSearchText("welbeDex");
        return Unit.INSTANCE;
    }
}
