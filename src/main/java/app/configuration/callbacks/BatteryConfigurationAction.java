/*
 * Click callback for a battery setting. It casts the setting to BatterySetting, sets the handler's
 * search text to the fixed query "battery", and returns Unit.
 */
package app.configuration.callbacks;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationActionHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BatteryConfigurationAction implements Function0 {
    public final ConfigurationActionHandler handler;
    public final ConfigurationSetting setting;

    public BatteryConfigurationAction(ConfigurationActionHandler handler, ConfigurationSetting setting) {
        this.handler = handler;
        this.setting = setting;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cast throws ClassCastException unless the setting is a BatterySetting, so only
        // battery settings may be paired with this action.
        ConfigurationSetting.BatterySetting batterySetting = (ConfigurationSetting.BatterySetting) this.setting;
        this.handler.updateSearchText("battery");
        return Unit.INSTANCE;
    }
}
