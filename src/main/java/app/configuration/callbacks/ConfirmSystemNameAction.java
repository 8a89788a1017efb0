package app.configuration.callbacks;

import app.navigation.args.BatteryDeviceState;
import app.navigation2.UniverseNavigationRoute;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationActionHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationViewModel;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that opens the battery settings screen, passing along the battery's
 * inlet id when one is known.
 */
public final class ConfirmSystemNameAction implements Function0 {
    public final ConfigurationActionHandler handler;
    public final ConfigurationSetting setting;

    public ConfirmSystemNameAction(ConfigurationActionHandler handler, ConfigurationSetting setting) {
        this.handler = handler;
        this.setting = setting;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ConfigurationSetting.BatterySetting batterySetting = (ConfigurationSetting.BatterySetting) this.setting;
        // The view model is held behind a Lazy, so the first call here may create it.
        UniverseConfigurationViewModel universeConfigurationViewModel = this.handler.fragment.getViewModel();
        // getClass() acts only as a null check: a null view model or factory throws here instead
        // of later.
        universeConfigurationViewModel.getClass();
        UniverseConfigurationViewModel.ItemActions batterySettingsItemFactory = universeConfigurationViewModel.batterySettingsItemFactory;
        batterySettingsItemFactory.getClass();
        Object data = batterySetting.getBatteryState().getData();
        BatteryDeviceState batteryDeviceState = (BatteryDeviceState) data;
        String percentage;
        // Data supplies the battery's inlet id; NoData passes null; any other subtype throws
        // NoWhenBranchMatchedException, so a new BatteryDeviceState subtype must be handled here.
        if (batteryDeviceState instanceof BatteryDeviceState.Data) {
            percentage = ((BatteryDeviceState.Data) data).getBattery().getInletId();
        } else {
            if (!(batteryDeviceState instanceof BatteryDeviceState.NoData)) {
                throw new NoWhenBranchMatchedException();
            }
            percentage = null;
        }
        // The screen route receives null when the battery state is NoData.
        UniverseNavigationRoute.DeviceSettingsRoute.BatterySettingsScreen batterySettingsScreen = new UniverseNavigationRoute.DeviceSettingsRoute.BatterySettingsScreen(percentage);
        batterySettingsItemFactory.navigator.navigate(batterySettingsScreen);
        return Unit.INSTANCE;
    }
}
