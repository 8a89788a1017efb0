package app.configuration.callbacks;

import app.navigation.args.SettingsSubItemState;
import app.navigation.args.BatteryPercentageState;
import app.navigation2.UniverseNavigationRoute;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationActionHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationViewModel;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.BackupSettingsItemFactory;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that opens the backup settings screen, but only when the reserve sub-item
 * can supply a battery capacity.
 */
public final class BackupPictureAction implements Function0 {
    public final ConfigurationActionHandler handler;
    public final ConfigurationSetting setting;

    public BackupPictureAction(ConfigurationActionHandler handler, ConfigurationSetting setting) {
        this.handler = handler;
        this.setting = setting;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ConfigurationSetting.BackupSetting backupSetting = (ConfigurationSetting.BackupSetting) this.setting;
        // The view model is held behind a Lazy, so the first call may create it.
        UniverseConfigurationViewModel universeConfigurationViewModel = (UniverseConfigurationViewModel) ((Lazy) this.handler.fragment.viewModel).getValue();
        // getClass() serves only as a null check on the view model and factory.
        universeConfigurationViewModel.getClass();
        BackupSettingsItemFactory backupSettingsItemFactory = universeConfigurationViewModel.backupItemFactory;
        backupSettingsItemFactory.getClass();
        SettingsSubItemState settingsSubItemState = backupSetting.reserveState;
        // A hidden reserve item, or data of any other type, makes the click do nothing and still
        // return Unit.
        if (settingsSubItemState.visible) {
            Object data = settingsSubItemState.data;
            if (data instanceof BatteryPercentageState) {
                // The capacity is read from the reserve state's BatteryPercentageState and handed
                // to the route.
                UniverseNavigationRoute.DeviceSettingsRoute.BackupSettingsScreen backupSettingsScreen = new UniverseNavigationRoute.DeviceSettingsRoute.BackupSettingsScreen(((BatteryPercentageState) data).batteryCapacity);
                backupSettingsItemFactory.navigator.navigate(backupSettingsScreen);
            }
        }
        return Unit.INSTANCE;
    }
}
