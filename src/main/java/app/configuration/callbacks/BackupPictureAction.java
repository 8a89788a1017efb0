/*
 * The callback walks from the handler to its fragment's view model and then to the backup item
 * factory, whose navigator performs the navigation. Nothing happens when the reserve sub-item is
 * hidden or carries other data, and Unit is returned on every path.
 */
package app.configuration.callbacks;

import app.navigation.args.SettingsSubItemState;
import app.navigation.args.BatteryPercentageState;
import app.navigation2.UniverseNavigationRoute;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationActionHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback of the reserve sub-item: opens the backup battery reserve screen with the
 * battery capacity, but only when the reserve sub-item can supply it (the route the battery capacity
 * fits is CalroNorSettingsScreen; BackupSettingsScreen takes the backup settings' nav args).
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
        // A setting that is not a BackupSetting fails here with ClassCastException, before the
        // view model is touched.
        ConfigurationSetting.BackupSetting backupSetting = (ConfigurationSetting.BackupSetting) this.setting;
        UniverseConfigurationViewModel universeConfigurationViewModel = this.handler.fragment.getViewModel();
        // The getClass() result is discarded; the call makes a null view model throw
        // NullPointerException at this point instead of later.
        universeConfigurationViewModel.getClass();
        UniverseConfigurationViewModel.ItemActions backupSettingsItemFactory = universeConfigurationViewModel.backupItemFactory;
        backupSettingsItemFactory.getClass();
        SettingsSubItemState settingsSubItemState = backupSetting.getReserveState();
        // Both checks must pass. For example, a visible sub-item whose data is some other type
        // navigates nowhere, and so does a hidden one.
        if (settingsSubItemState.isVisible()) {
            Object data = settingsSubItemState.getData();
            if (data instanceof BatteryPercentageState) {
                UniverseNavigationRoute.DeviceSettingsRoute.CalroNorSettingsScreen backupSettingsScreen = new UniverseNavigationRoute.DeviceSettingsRoute.CalroNorSettingsScreen(((BatteryPercentageState) data).getBatteryCapacity());
                backupSettingsItemFactory.navigator.navigate(backupSettingsScreen);
            }
        }
        return Unit.INSTANCE;
    }
}
