/*
 * Click callback for a backup setting. It casts the setting to BackupSetting, sets the handler's
 * search text to the fixed query "backup", and returns Unit as a Function0 must.
 */
package app.configuration.callbacks;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationActionHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackupConfigurationAction implements Function0 {
    public final ConfigurationActionHandler handler;
    public final ConfigurationSetting setting;

    public BackupConfigurationAction(ConfigurationActionHandler handler, ConfigurationSetting setting) {
        this.handler = handler;
        this.setting = setting;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cast throws ClassCastException unless the setting is a BackupSetting, so this action
        // must only be built with one.
        ConfigurationSetting.BackupSetting backupSetting = (ConfigurationSetting.BackupSetting) this.setting;
        this.handler.updateSearchText("backup");
        return Unit.INSTANCE;
    }
}
