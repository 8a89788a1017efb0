/*
 * Opens the WelbeDex settings screen when a WelbeDex setting is chosen. It reaches the navigator
 * through handler, fragment, view model and welbeDexItemFactory, and passes the screen one flag:
 * whether an energy meter is available.
 */
package app.configuration.callbacks;

import app.navigation2.UniverseNavigationRoute;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationActionHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationViewModel;

import app.navigation.args.EnergyMeterAvailability;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmLocationAction implements Function0 {
    public final ConfigurationActionHandler handler;
    public final ConfigurationSetting setting;

    public ConfirmLocationAction(ConfigurationActionHandler handler, ConfigurationSetting setting) {
        this.handler = handler;
        this.setting = setting;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ConfigurationSetting.WelbeDexSetting welbeDexSetting = (ConfigurationSetting.WelbeDexSetting) this.setting;
        UniverseConfigurationViewModel universeConfigurationViewModel = this.handler.fragment.getViewModel();
        // The getClass() result is discarded; these calls make a null view model or factory throw
        // NullPointerException right here.
        universeConfigurationViewModel.getClass();
        UniverseConfigurationViewModel.ItemActions welbeDexSettingsItemFactory = universeConfigurationViewModel.welbeDexItemFactory;
        welbeDexSettingsItemFactory.getClass();
        // No visibility or type check is made, unlike the reserve action. The state's data must be
        // an EnergyMeterAvailability or the cast throws ClassCastException.
        UniverseNavigationRoute.DeviceSettingsRoute.WelbeDexSettingsScreen welbeDexSettingsScreen = new UniverseNavigationRoute.DeviceSettingsRoute.WelbeDexSettingsScreen(((EnergyMeterAvailability) welbeDexSetting.getWelbeDexState().getData()).isEnergyMeterAvailable());
        welbeDexSettingsItemFactory.navigator.navigate(welbeDexSettingsScreen);
        return Unit.INSTANCE;
    }
}
