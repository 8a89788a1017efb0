package app.di2

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import app.connection.DeviceConnection
import app.holder.UnitSuspendRunner
import app.navigation2.NavigationCallback
import app.navigation2.ScreenNavigator
import app.navigation2.ScreenNavigator2
import connection.ConnectionCloser
import connection.ConnectionStateHolder
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionInteractor
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationViewModel
import de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep
import guide.PreConnectionGuideViewModel
import session.InstallationInteractor
import session.InstallationSession
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.init.UniverseInitViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import app.sheet.SheetStateHolder
import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsViewModel
import devicestate.DeviceStateObserver
import app.settings2.SettingsWrapper
import de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren.NorroRenSettingsViewModel
import org.koin.core.module.Module
import app.commissioning.CustomerConnectionAssistanceFragmentArgs
import app.device.repository.CoreRepository
import app.device.repository.ScannedDeviceRepository
import app.holder4.ApiHolder
import app.universe.state2.UniverseStateSource
import de.telnevio.data.remoteconfig.RemoteConfigUnavailable
import de.telnevio.domain.device_installation_universe.interactor.commissioningsupport.CheckCommissioningSupportedUseCase
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer.CustomerConnectionAssistanceViewModel
import org.koin.dsl.module

/**
 * The device installation ("universe") flow: the route channel its view models send to and the
 * activity collects (one per app, so every screen reaches the same collector), and the screens'
 * view models.
 */
object DeviceInstallationModule {
    val module: Module = module {
        single { ScreenNavigator2() }
        // The installation-wide and the screen sheets, shared by the activity and every screen.
        single<SheetStateHandler> { BottomSheetSingleDefinition().invoke(this, it) }
        viewModel { (mode: UniverseCommissioningMode) -> UniverseInitViewModel(mode, get()) }
        // The device being installed: one connection, whose state every screen follows.
        single { DeviceConnection(androidContext()) }
        factory { ConnectionStateHolder(get()) }
        factory { ConnectionCloser(get()) }
        factory { UnitSuspendRunner(get()) }
        factory { ConnectionInteractor(get(), get()) }
        // What the running installation has collected; cleared when the installation ends.
        single { InstallationSession() }
        factory { InstallationInteractor(get()) }
        // The installation activity: its view model (mode from the launching intent) and the
        // navigator that turns routes into steps of its NavHostFragment.
        viewModel { (mode: UniverseCommissioningMode) ->
            UniverseInstallationViewModel(mode, get(), get(), get(), get(), get(), get(), get(), get())
        }
        // The guide before the connection, at the step its arguments name.
        factory { TrackEventOncePerHistoryUseCase(get(), get()) }
        viewModel { (step: CommissioningStep) -> PreConnectionGuideViewModel(step, get(), get()) }
        factory<NavigationCallback> { (activity: FragmentActivity, navController: NavController) ->
            ScreenNavigator(activity, navController)
        }
        // The configuration screens: each screen's own sheet state; the AFCI settings (its device
        // access needs the AfciRepository of the universe data layer).
        factory<SheetStateHolder> { processQrCodeUseCase(it) }
        factory<DeviceStateObserver> { DeviceStateObserverFactory(this, it) as DeviceStateObserver }
        viewModel { AfciSettingsViewModelFactory().invoke(this, it) as AfciSettingsViewModel }
        // The rapid shutdown settings (its device access needs the NorroRenRepository of the
        // universe data layer).
        factory { SettingsWrapper(get()) }
        viewModel { NorroRenSettingsViewModelFactory().invoke(this, it) as NorroRenSettingsViewModel }
        // The connection assistance (the first screen of pre-commissioning, self-test and firmware
        // update): the scanned device, the commissioning support check (the supported devices and
        // the firmware links come from the remote configuration, not in the build yet) and its view
        // model (mode from its arguments).
        single<CoreRepository> { ScannedDeviceRepository() }
        single { RemoteConfigUnavailable() }
        factory<UniverseStateSource> { get<RemoteConfigUnavailable>() }
        factory { ApiHolder(get<RemoteConfigUnavailable>()) }
        factory { CheckCommissioningSupportedUseCase(get(), get()) }
        viewModel { (args: CustomerConnectionAssistanceFragmentArgs) ->
            CustomerConnectionAssistanceViewModel(args.commissioningMode, get(), get(), get(), get(), get(), get(), get(), get())
        }
    }
}
