/*
 * Assembles the Universe configuration screen's view model for Koin. Its single method resolves
 * twenty-nine dependencies from the calling scope and passes them positionally to the constructor.
 * These cover navigation and bottom sheet state, configuration items and grid rule validation,
 * backup and meter initialization, and the device, profile, event, config, answer and settings
 * holders. They also include commissioning tracking and the observe use cases for device name,
 * image, grid settings and power configuration. Nothing is cached here: each invocation builds a
 * new view model, so how often one is created depends on how the definition is registered.
 */
package app.di2

import app.di.ServiceHolder
import app.holder2.AnswerHolder
import app.installer.wiring.BottomSheetStateSource
import app.navigation2.ScreenNavigator2
import app.sheet.SheetStateHolder
import config.SessionHolder
import configdata.ConfigurationDataHolder
import configitems.ConfigurationItemProvider
import de.telnevio.domain.device_installation_universe.interactor.backup.BackupUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.domain.device_installation_universe.interactor.gms.activepower.fallback.ObserveEnrichedGarvaVoConfigUseCase
import de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.core.ObserveEnrichedGmsCoreReactivePowerConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.meta.ObserveEnrichedReactivePowerMetaConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveEnrichedGridSettingConfigurationUseCase
import de.telnevio.domain.device_installation_universe.interactor.meter.InitializeMetersUseCase
import de.telnevio.domain.device_installation_universe.interactor.resource.SupportedFeatureChecker
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationViewModel
import de.telnevio.installer.features.device_installation_universe.screen.configuration.validation.gridconnectionrule.PrisaTixRuleSettingsItemValidator
import devicereference.DeviceReferenceHolder
import devicestate.DeviceStateInteractor
import app.ixrato.DalroMexObserver
import app.repository2.ConfigHolder
import app.repository2.DeviceHolder
import app.repository2.EventHolder
import app.repository2.ProfileHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.settings2.SettingsHolder
import tracking.CommissioningTracker
import kotlin.Function2

class UniverseConfigurationViewModelFactory : Function2<Scope, ParametersHolder, UniverseConfigurationViewModel> {
    /**
     * Arguments are evaluated left to right, so the lookups run in this order, and a missing
     * definition stops construction after the earlier ones have already been fetched. Each lookup
     * names its type explicitly, so a reordered list compiles only where the constructor's
     * parameter types accept the swapped values. Keep the list aligned with the constructor,
     * especially the neighbouring sheet handler and sheet holder entries and the run of repository
     * holders.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): UniverseConfigurationViewModel = UniverseConfigurationViewModel(
        scope.get<ScreenNavigator2>(),
        scope.get<SheetStateHandler>(),
        scope.get<SheetStateHolder>(),
        scope.get<PrisaTixRuleSettingsItemValidator>(),
        scope.get<ConfigurationItemProvider>(),
        scope.get<BottomSheetStateSource>(),
        scope.get<InitializeMetersUseCase>(),
        scope.get<ConfigurationDataHolder>(),
        scope.get<BackupUseCase>(),
        scope.get<SettingsHolder>(),
        scope.get<DeviceStateInteractor>(),
        scope.get<DeviceHolder>(),
        scope.get<ProfileHolder>(),
        scope.get<EventHolder>(),
        scope.get<ConfigHolder>(),
        scope.get<AnswerHolder>(),
        scope.get<ObserveDeviceNameUseCase>(),
        scope.get<CommissioningTracker>(),
        scope.get<ServiceHolder>(),
        scope.get<ObserveDeviceImageUseCase>(),
        scope.get<ObserveEnrichedGmsCoreReactivePowerConfigurationUseCase>(),
        scope.get<ObserveEnrichedReactivePowerMetaConfigurationUseCase>(),
        scope.get<ObserveEnrichedGarvaVoConfigUseCase>(),
        scope.get<DeviceReferenceHolder>(),
        scope.get<SupportedFeatureChecker>(),
        scope.get<SessionHolder>(),
        scope.get<DalroMexObserver>(),
        scope.get<ObserveEnrichedGridSettingConfigurationUseCase>(),
        scope.get<ObserveDevicesForSupportedFeatureUseCase>(),
    )
}
