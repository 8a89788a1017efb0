package app.configuration.callbacks;

import app.navigation.args.TalviDorState;
import app.navigation2.UniverseNavigationRoute;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationActionHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationViewModel;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.BackupSettingsNavArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback of the backup item's backup type (in the system overview's items): opens
 * the backup settings screen with the device's backup configuration, the reserve configurable when
 * the item shows it. Without a configuration read the click does nothing.
 */
public final class BackupSettingsClickAction implements Function0 {
    public final ConfigurationActionHandler handler;
    public final ConfigurationSetting setting;

    public BackupSettingsClickAction(ConfigurationActionHandler handler, ConfigurationSetting setting) {
        this.handler = handler;
        this.setting = setting;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ConfigurationSetting.BackupSetting backupSetting = (ConfigurationSetting.BackupSetting) this.setting;
        UniverseConfigurationViewModel universeConfigurationViewModel = this.handler.fragment.getViewModel();
        UniverseConfigurationViewModel.ItemActions backupItemFactory = universeConfigurationViewModel.backupItemFactory;
        Object data = backupSetting.getBackupState().getData();
        if (data instanceof TalviDorState.Data) {
            BackupSettingsNavArgs navArgs = new BackupSettingsNavArgs(((TalviDorState.Data) data).getTalviDorConfiguration(), backupSetting.getReserveState().isVisible());
            backupItemFactory.navigator.navigate(new UniverseNavigationRoute.DeviceSettingsRoute.BackupSettingsScreen(navArgs));
        }
        return Unit.INSTANCE;
    }
}
