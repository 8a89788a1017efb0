/*
 * Koin definition that assembles a FirmwareUpdateViewModel from twenty-one scope lookups, covering
 * navigation, bottom sheet state, saved state, device name and image, profile and network status,
 * a status reducer and periodic reconnection. Each lookup runs on every invoke, left to right, and
 * any type the scope cannot supply makes Koin throw before the view model is constructed.
 */
package app.di2

import androidx.lifecycle.SavedStateHandle as G_2
import app.holder2.AnswerHolder
import app.holder2.DocumentHolder
import app.holder.ConfigHolderB
import app.holder.UnitSuspendRunner
import de.telnevio.domain.device_installation_universe.interactor.connection.TryPeriodicReconnectDeviceConnectionUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateViewModel
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.factory.FirmwareUpdateStatusReducer
import app.navigation2.ScreenNavigator2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.NetworkStatusHolder
import profile.NetworkStatusUseCase
import profile.NetworkStatusViewModel
import profile.ProfileHolder
import profile.ProfileUseCase
import app.screen.holder.ScreenStateHolder
import app.screen.holder.ScreenStateHolderB
import state.EventHolder
import holders2.StateHolder
import app.installer.wiring.SourceHolder

class FirmwareUpdateViewModelDefinition :
    Function2<Scope, ParametersHolder, FirmwareUpdateViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): FirmwareUpdateViewModel {
    // Arguments are positional and each get returns its own distinct type, so this list must
    // follow the constructor's parameter order exactly; G_2 is SavedStateHandle under an import
    // alias, and the EventHolder here is state.EventHolder, not the app.repository2 one.
    return FirmwareUpdateViewModel(
        scope.get<ScreenNavigator2>(),
        scope.get<SheetStateHandler>(),
        scope.get<G_2>(),
        scope.get<ConfigHolderB>(),
        scope.get<AnswerHolder>(),
        scope.get<ObserveDeviceNameUseCase>(),
        scope.get<ObserveDeviceImageUseCase>(),
        scope.get<ProfileHolder>(),
        scope.get<ProfileUseCase>(),
        scope.get<StateHolder>(),
        scope.get<ScreenStateHolderB>(),
        scope.get<ScreenStateHolder>(),
        scope.get<NetworkStatusUseCase>(),
        scope.get<NetworkStatusViewModel>(),
        scope.get<DocumentHolder>(),
        scope.get<SourceHolder>(),
        scope.get<EventHolder>(),
        scope.get<NetworkStatusHolder>(),
        scope.get<FirmwareUpdateStatusReducer>(),
        scope.get<UnitSuspendRunner>(),
        scope.get<TryPeriodicReconnectDeviceConnectionUseCase>(),
    )
  }
}
