/*
 * Koin definition that builds a SelftestViewModel from ten scope lookups: bottom sheet state,
 * navigation, event log reading, storing and reporting, shared config and answers, device name and
 * image, and enriched grid setting configuration.
 */
package app.di2

import app.holder2.AnswerHolder
import app.holder.ConfigHolderB
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveEnrichedGridSettingConfigurationUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.selftest.SelftestViewModel
import eventlog.EventLogReader
import eventlog.EventLogStore
import eventlog.EventReporter
import app.navigation2.ScreenNavigator2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SelftestViewModelDefinition : Function2<Scope, ParametersHolder, SelftestViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelftestViewModel {
        // Here SheetStateHandler comes before ScreenNavigator2, the reverse of
        // FirmwareUpdateViewModel, so when copying wiring between the two, follow each
        // constructor's own parameter order rather than the other file's.
        return SelftestViewModel(
            scope.get<SheetStateHandler>(),
            scope.get<ScreenNavigator2>(),
            scope.get<EventLogReader>(),
            scope.get<ConfigHolderB>(),
            scope.get<AnswerHolder>(),
            scope.get<ObserveDeviceNameUseCase>(),
            scope.get<ObserveDeviceImageUseCase>(),
            scope.get<EventLogStore>(),
            scope.get<EventReporter>(),
            scope.get<ObserveEnrichedGridSettingConfigurationUseCase>(),
        )
    }
}
