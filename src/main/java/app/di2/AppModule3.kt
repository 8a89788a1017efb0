package app.di2

import de.telnevio.installer.features.customer.customerPlanningModule

import app.apierror.LogSink
import auth.challenge.Encoder
import de.telnevio.domain.login.LoginUseCase
import de.telnevio.domain.login.LogoutUseCase
import loginstate.LoginStateRepository
import app.di.factory.LoggingContext
import app.di3.TrackingRepositorySingletonDefinition
import de.telnevio.domain.login.VerifyUserTokenUseCase
import entry.EntryViewModelState
import entry.Navigator
import org.koin.androidx.viewmodel.dsl.viewModel
import de.telnevio.installer.di.FindLocationViewModelDefinition
import de.telnevio.installer.di.QrCodeScannerViewModelDefinition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import prefs.util.ContextHolder
import repository.TriggerRepository
import tracking3.TrackingRepository
import app.connect.ConnectionConfigFactory
import de.telnevio.installer.di.HomeViewModelDefinition
import de.telnevio.installer.di.SolroLioViewModelDefinition
import de.telnevio.domain.plants.interactors.GetDevicesUseCase
import de.telnevio.domain.plants.interactors.GetPlantByIdUseCase
import de.telnevio.domain.plants.interactors.GetStakeholderUseCase
import de.telnevio.domain.current_user.interactors.SaveCurrentInstallerUser
import de.telnevio.domain.customer.interactor.GetMenusToShowUseCase
import de.telnevio.domain.customer.interactor.GetVerificationUseCase
import org.koin.android.ext.koin.androidContext
import de.telnevio.installer.di.SelectBusinessPackageViewModelDefinition
import de.telnevio.installer.di.GetProductsBundleUseCaseDefinition
import de.telnevio.installer.di.StorePlantProductDeviceUseCaseDefinition
import de.telnevio.installer.di.GetPlantProductDeviceUseCaseDefinition
import de.telnevio.installer.di.DeleteAllStoredDeviceUseCaseDefinition
import de.telnevio.data.di.PlantProductDevicesRepositoryFactory
import de.telnevio.data.di.PlantsRepositoryFactory
import de.telnevio.installer.di.PlantRegistrationSharedViewModelDefinition
import de.telnevio.installer.di.PlantRegistrationViewModelDefinition
import de.telnevio.installer.di.PlantRegistrationContactsViewModelDefinition
import de.telnevio.installer.di.PlantDevicesViewModelDefinition
import de.telnevio.installer.di.PlantRegistrationConfirmationViewModelDefinition
import de.telnevio.installer.di.RegisterCommissioningDataUseCaseDefinition
import de.telnevio.installer.di.DeleteUserContactsUseCaseDefinition
import de.telnevio.installer.di.GetPlantRegistrationDataUseCaseDefinition
import de.telnevio.installer.di.GetPlantRegistrationContactsUseCaseDefinition
import de.telnevio.installer.di.StorePlantContactUseCaseDefinition
import de.telnevio.installer.di.GetProductsUseCaseDefinition
import de.telnevio.installer.di.UiModelValidatorDefinition
import de.telnevio.installer.di.TitlesProviderDefinition
import de.telnevio.data.di.PlantContactsRepositoryFactory
import de.telnevio.domain.plant_registration.repository.PlantContactsRepository
import de.telnevio.domain.plant_registration.repository.PlantProductDevicesRepository

/**
 * The login feature's module: the entry activity's view model, its shared state and its
 * navigator, built by the definitions that LoginModule registers.
 */
object AppModule3 {
    val module: Module = module {
        viewModel { LoginViewModelDefinition().invoke(this, it) }
        single<EntryViewModelState> { EntryViewModelStateSingleton().invoke(this, it) }
        factory<Navigator> { ActivityNavViewModelFactory().invoke(this, it) as Navigator }
        // LoginModule's definitions for the start-up check (LoginModule itself is in src/pending).
        viewModel { InitializationViewModelDefinition().invoke(this, it) }
        factory<VerifyUserTokenUseCase> { LoginSessionFactory().invoke(this, it) }
        single<TriggerRepository> { AccountRepositoryDefinition().invoke(this, it) }
        // LoginModule's definitions for the sign-in screen.
        viewModel { AuthViewModelDefinition().invoke(this, it) }
        factory<LoginUseCase> { LoginUseCaseFactory().invoke(this, it) }
        factory<LogoutUseCase> { LoginInteractorFactory().invoke(this, it) }
        single<Encoder> { AuthCodePreferencesSingleton().invoke(this, it) }
        single<app.constants.DefaultHolder> { DefaultHolderSingleton().invoke(this, it) }
        // The sign-in screen's shared state.
        single<LoginStateRepository> { SessionRepositoryDefinition().invoke(this, it) }
        // As ViewModelModule2 (AppModule.module, in src/pending) registers it.
        single<ContextHolder> { ContextHolderDefinition().invoke(this, it) }
        // As ServiceModule2 (in src/pending) registers it.
        single<TrackingRepository> { TrackingRepositorySingletonDefinition().invoke(this, it) }
        // The app's logger (LoggingContext.logger), the LogSink of the entry navigator; no module of
        // the tree registers it.
        single<LogSink> { LoggingContext.logger }
        // PresentationModule's (vmModule, in src/pending) definitions of the plant registration screens.
        viewModel(definition = FindLocationViewModelDefinition)
        // The home menu: its view model (as ViewModelModule2 registers it) and the
        // device connection input its connect entries start the connection screen with.
        viewModel { HomeViewModelDefinition.invoke(this, it) }
        // Its use cases as PresentationModule's useCaseModule registers them (the preferences come
        // from PrefModule; InstallerCurrentUserRepo, VerificationRepository, the domain
        // ResourcesRepository from the data layer's definitions).
        factory { SaveCurrentInstallerUser(get()) }
        factory { GetVerificationUseCase(get()) }
        factory { GetMenusToShowUseCase(get()) }
        // DataModule's definitions of the current user (repoModule; its local source: LocalSourceModule):
        // the SDK's user (from SMA, set up with the backend first) kept in the installer database.
        single<de.telnevio.sdk.repository.CurrentUserRepository> { get<de.telnevio.sdk.SMABackend>(); de.telnevio.data.di.CurrentUserRepositoryFactory(this, it) }
        single(definition = de.telnevio.data.di.InstallerCurrentUserRepoFactory)
        // The signed-in user for the app's own per-user stores (ResourcesLocalDataSource).
        single<user.CurrentUserRepository> { user.SdkCurrentUserRepository(get()) }
        single<de.telnevio.sdk.repository.VerificationRepository> { get<de.telnevio.sdk.SMABackend>(); de.telnevio.data.di.VerificationRepositoryDefinition(this, it) }
        // The plant profile (as ViewModelModule2 registers it) and its plant use
        // cases.
        viewModel { SolroLioViewModelDefinition(this, it) }
        factory { GetPlantByIdUseCase(get()) }
        factory { GetStakeholderUseCase(get()) }
        factory { GetDevicesUseCase(get()) }
        // Their PlantsRepository (as DataModule registers it): the SDK's plant
        // repositories with the in-memory cache of the plants (LocalSourceModule's).
        single<de.telnevio.domain.plants.repository.PlantsRepository>(definition = PlantsRepositoryFactory)
        // Also the app's DeviceConnectionProvider (the service screens' QR scans, the loading fragment).
        factory { ConnectionConfigFactory(androidContext()) } bind app.config.DeviceConnectionProvider::class
        // The classic login and splash screens: PresentationModule's view models and use cases and
        // DataModule's repositories, both in src/pending (the SDK's
        // LoginRepository is read from SMA, set up with the backend first).
        viewModel(definition = de.telnevio.installer.di.LoginViewModelDefinition)
        viewModel(definition = de.telnevio.installer.di.SplashViewModelDefinition)
        factory(definition = de.telnevio.installer.di.VerifyLocalSessionUseCaseDefinition)
        factory { de.telnevio.domain.savecredential.interactor.GetCachedUsernameUseCase(get()) }
        factory { de.telnevio.domain.login.interactors.LoginUseCase(get(), get()) }
        factory<de.telnevio.domain.savecredential.repository.UsernameRepository>(definition = de.telnevio.data.di.UsernameRepositoryFactory)
        single<de.telnevio.sdk.repository.LoginRepository> { get<de.telnevio.sdk.SMABackend>(); de.telnevio.data.di.LoginRepositoryFactory(this, it) }
        // The app update check of the application's activity callbacks (no module of the tree
        // registers its state).
        includes(de.telnevio.apps.android.update.di.updateModule)
        // The status announcements of the application's activity callbacks.
        includes(de.telnevio.apps.android.announcement.di.announcementModule)
        // Plant registration, business package (PresentationModule's vmModule/useCaseModule and
        // DataModule register these); the devices repository's local source and
        // DAO come from the database module.
        viewModel(definition = SelectBusinessPackageViewModelDefinition)
        factory(definition = GetProductsBundleUseCaseDefinition)
        factory(definition = StorePlantProductDeviceUseCaseDefinition)
        factory(definition = GetPlantProductDeviceUseCaseDefinition)
        factory(definition = DeleteAllStoredDeviceUseCaseDefinition)
        single<PlantProductDevicesRepository>(definition = PlantProductDevicesRepositoryFactory)
        // The registration wizard (CreatePlantRegistrationActivity and its contacts, devices and
        // confirmation fragments); the contacts repository's local source and DAOs come from the
        // database module, the devices screen's ProductsRepository from the service data layer,
        // the cached user name (GetCachedUsernameUseCase) from the sign-in's definitions.
        viewModel(definition = PlantRegistrationSharedViewModelDefinition)
        viewModel(definition = PlantRegistrationViewModelDefinition)
        viewModel(definition = PlantRegistrationContactsViewModelDefinition)
        viewModel(definition = PlantDevicesViewModelDefinition)
        viewModel(definition = PlantRegistrationConfirmationViewModelDefinition)
        factory(definition = RegisterCommissioningDataUseCaseDefinition)
        factory(definition = DeleteUserContactsUseCaseDefinition)
        factory(definition = GetPlantRegistrationDataUseCaseDefinition)
        factory(definition = GetPlantRegistrationContactsUseCaseDefinition)
        factory(definition = StorePlantContactUseCaseDefinition)
        factory(definition = GetProductsUseCaseDefinition)
        factory(definition = UiModelValidatorDefinition)
        factory(definition = TitlesProviderDefinition)
        single<PlantContactsRepository>(definition = PlantContactsRepositoryFactory)
        // The devices screen's product list: the service data layer's repository (DataModule's repoModule).
        single<de.telnevio.domain.service.repository.ProductsRepository>(definition = de.telnevio.data.di.ProductsRepositoryFactory)
        // The legacy QR scanner's view model (as ViewModelModule2 registers it).
        viewModel(definition = QrCodeScannerViewModelDefinition)
        includes(loginBackendModule, sdkBackendModule, serviceSdkModule)
        // The customer creation and sales planning (as PresentationModule/DataModule register them).
        includes(customerPlanningModule)
        // The plant list and the energy balance (as ViewModelModule2/PresentationModule register
        // these): the list's use case over the monitoring layer in the build
        // (de.telnevio.data.plants.repository.PlantListSources), the energy balance's two tabs' view
        // models in the form the tabs call them, and their use cases.
        viewModel(definition = de.telnevio.installer.di.PlantListViewModelDefinition)
        factory { de.telnevio.domain.plants.interactors.GetPlantsUseCase(get(), get(), get(), get()) }
        factory<app.settings.api.SettingsRepository> { de.telnevio.data.plants.repository.PlantsSettingsRepository(get()) }
        factory<app.api4.PlantInfoApi> { de.telnevio.data.plants.repository.EnergyBalancePlantInfo(get()) }
        factory<app.api4.PlantImageApi> { de.telnevio.data.plants.repository.MonitoringPlantImages(get()) }
        viewModel { de.telnevio.installer.features.plantenergybalance.viewmodel.EnergyBalanceViewModel(get(), get(), get()) }
        viewModel { de.telnevio.installer.features.plantenergybalance.valnevia.viewmodel.HistoryDashboardViewModel(get()) }
        factory(definition = de.telnevio.installer.di.GetLiveEnergyDataUseCaseDefinition)
        factory(definition = de.telnevio.installer.di.GetHistoryEnergyDataUseCaseDefinition)
        factory(definition = de.telnevio.installer.di.IsPlantLiveUseCaseDefinition)
        // The failure report: the plants' logs and owners, the tapped log's device details (SDK repositories).
        viewModel { de.telnevio.installer.features.failure_report.viewmodel.FailureReportViewModel(get(), get(), get(), get()) }
        factory { usecase.FailureReportPlantsUseCase(get(), get()) }
        factory { usecase.LogRepository(usecase.GarreLixSource(get()), usecase.SolroLioUseCase(usecase.SolroLioSource(get()))) }
        factory { usecase.ClockUseCase(usecase.DeviceDetailsSource(get())) }
        single<de.telnevio.sdk.repository.GarreLixRepository> { get<de.telnevio.sdk.SMABackend>(); de.telnevio.data.di.GarreLixRepositoryDefinition(this, it) }
        // The settings fragment of the home menu.
        includes(settingsModule)
    }
}
