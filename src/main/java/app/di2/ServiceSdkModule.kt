package app.di2

import api.repository.ServiceRepository
import app.api4.ProductApi
import de.telnevio.apps.android.api.data.network.authenticator.TokenAuthenticator
import app.network.api2.ProductApi as ServiceApiService
import de.telnevio.apps.android.api.SMABackend as ApiBackend
import de.telnevio.data.di.LocalSessionFactory
import de.telnevio.sdk.connectivity.LocalSession
import de.telnevio.data.di.DocumentsRepositoryFactory
import de.telnevio.data.di.FeaturesRepositoryFactory
import de.telnevio.data.resources.repository.SdkResourcesRepository
import de.telnevio.domain.resources.interactor.GetResourcesUseCase
import de.telnevio.domain.resources.repository.ResourcesRepository
import de.telnevio.installer.di.GetResourcesUseCaseDefinition
import de.telnevio.installer.di.SettingWebViewModelDefinition
import de.telnevio.installer.features.setting.viewmodel.SettingWebViewModel
import de.telnevio.sdk.SMABackend
import de.telnevio.sdk.repository.DocumentsRepository
import de.telnevio.sdk.repository.FeaturesRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import de.telnevio.installer.features.service.failure.viewmodel.DetailedErrorViewModel
import de.telnevio.installer.features.service.failure.viewmodel.FailureDiagnosisViewModel
import ui.state.holders.ErrorDetailsRepository
import ui.state.holders.PlantHolder
import ui.state.holders.PlantSourceHolder
import app.di3.GuidelinesRepositorySingletonDefinition
import app.guidelines.cache.GuidelinesCache
import coil.ImageLoader
import de.telnevio.installer.features.service.repair.viewmodel.DetailedRepairViewModel
import org.koin.android.ext.koin.androidContext
import repair.RepairCaseRepository
import ui.state.holders.StateCommandHolder
import de.telnevio.installer.features.service.repair.viewmodel.RepairViewModel
import ui.state.holders.DeviceCommandHolder
import org.koin.core.module.Module
import org.koin.dsl.module
import app.apierror.ResultSource
import app.api4.FileDownloadApi
import app.network.api2.DownloadApi
import api.repository.FilesRepository
import de.telnevio.data.service.repository.ServiceDocumentsProviderImpl
import de.telnevio.installer.di.DocumentationViewModelDefinition
import de.telnevio.installer.features.service.document.viewmodel.DocumentationViewModel
import dispatch.DispatcherProvider
import local.RepositoryLocalSource
import app.typeface.RootLayoutFragment
import repair.RepairStateSource
import ui.state.holders.DeviceFlowHolder
import ui.state.holders.DeviceSourceHolder
import ui.state.holders.DeviceStateHolder
import ui.state.holders.DeviceStateSource
import de.telnevio.apps.android.licenses.LibrariesViewModel

/**
 * The settings and service screens' definitions, as the modules in src/pending register them
 * (PresentationModule's useCaseModule/vmModule, DataModule's repoModule, ViewModelModule2):
 * the SDK repositories read from [SMA] (whose backend sdkBackendModule picks and SMA.init sets), the
 * product service, and the use cases and view models of the screens.
 */
internal val serviceSdkModule: Module = module {
    // SMA's repositories exist once SMA.init has run: resolving the backend runs it.
    single<DocumentsRepository> { get<SMABackend>(); DocumentsRepositoryFactory(this, it) }
    single<FeaturesRepository> { get<SMABackend>(); FeaturesRepositoryFactory(this, it) }
    single<LocalSession> { get<SMABackend>(); LocalSessionFactory(this, it) }
    single<ResourcesRepository> { SdkResourcesRepository(get(), get()) }
    // The product service (products, their errors, guidelines and documents) of the failure
    // diagnosis, repair and documentation screens, as ApiClient's ProductApiProvider and
    // DeviceInfoProvider build it: the backend's "product" service, signed in with the user's token.
    single<ProductApi> { ServiceRepository(retrofit(get<ApiBackend>().buildUrl("product", false), get(), TokenAuthenticator(get(), get())).create(ServiceApiService::class.java)) }
    factory<GetResourcesUseCase>(definition = GetResourcesUseCaseDefinition)
    viewModel<SettingWebViewModel> { SettingWebViewModelDefinition(this, it) }
    // The open-source licences screen (Compose): its list from the raw resource aboutlibraries.
    viewModel<LibrariesViewModel> { LicensesDefinition(0).invoke(this, it) as LibrariesViewModel }
    // The failure diagnosis and error detail screens: their view models over the
    // product service, through the holders app/di2's factories build.
    factory<PlantSourceHolder> { NetworkSettingsFactory().invoke(this, it) as PlantSourceHolder }
    factory<PlantHolder> { PowerStatusFactory().invoke(this, it) }
    factory<ErrorDetailsRepository> { FirmwareRepositoryFactory().invoke(this, it) }
    viewModel<FailureDiagnosisViewModel> { FailureDiagnosisViewModelFactory(this, it) as FailureDiagnosisViewModel }
    viewModel<DetailedErrorViewModel> { DetailedErrorViewModelFactory(this, it) as DetailedErrorViewModel }
    // The repair case screen: the guidelines repository (product service, cached per
    // product, as ServiceModule2 registers it) and the step pictures' image loader.
    single<GuidelinesCache> { GuidelinesCache() }
    single<RepairCaseRepository> { GuidelinesRepositorySingletonDefinition().invoke(this, it) }
    factory<StateCommandHolder> { DeviceConfigFactory().invoke(this, it) as StateCommandHolder }
    viewModel<DetailedRepairViewModel> { InstallerDatabaseDefinition(0).invoke(this, it) as DetailedRepairViewModel }
    single<ImageLoader> { ImageLoader(androidContext()) }
    // The repair cases list.
    factory<DeviceCommandHolder> { DeviceInfoRepositoryFactory().invoke(this, it) }
    viewModel<RepairViewModel> { RepairViewModelDefinition().invoke(this, it) }
    // The service documents: documents of a product from the product service, offline
    // copies downloaded from the files service (signed in as the product service is) into the
    // app's files and kept in the installer database.
    single<ResultSource> { ResultSource { object : DispatcherProvider {} } }
    // The loading sheet ui.loading.LoadingFragment shows (one, as ViewModelModule2 registers it).
    single<RootLayoutFragment> { SingletonProvider().invoke(this, it) }
    single<RepositoryLocalSource> { RepositoryLocalSource(androidContext()) }
    single<FileDownloadApi> { FilesRepository(retrofit(get<ApiBackend>().buildUrl("files", false), get(), TokenAuthenticator(get(), get())).create(DownloadApi::class.java)) }
    single<RepairStateSource> { ServiceDocumentsProviderImpl(get(), get(), get(), get()) }
    factory<DeviceFlowHolder> { DeviceStateRepositoryFactory().invoke(this, it) }
    factory<DeviceStateSource> { DeviceCacheFactory().invoke(this, it) }
    factory<DeviceSourceHolder> { SystemInfoFactory().invoke(this, it) }
    factory<DeviceStateHolder> { DeviceStateHolderFactory().invoke(this, it) }
    viewModel<DocumentationViewModel>(definition = DocumentationViewModelDefinition)
}
