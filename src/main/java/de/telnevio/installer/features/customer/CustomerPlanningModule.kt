/*
 * Registers in one Koin module the view models, use cases and repositories that the customer
 * creation and sales planning screens resolve. Koin scopes viewModel entries to the owner of the
 * view model. It builds factory entries anew on each request, and it builds single entries once
 * and then shares them, so each repository here exists once per container while use cases are
 * fresh objects. The get() arguments are filled from whichever definition matches the
 * constructor's parameter type. The ...Definition(this, it) calls receive the resolving scope and
 * the injection parameters and build the instance themselves. Nothing is resolved when the module
 * loads, only when an instance is first asked for.
 */
package de.telnevio.installer.features.customer

import app.di3.SharedPreferencesStoreFactory
import app.session2.SessionSource
import de.telnevio.data.di.ConsumptionDataRepositoryDefinition
import de.telnevio.data.di.CustomerContactRepositoryDefinition
import de.telnevio.data.di.CustomerPlantLocationRepositoryDefinition
import de.telnevio.data.di.CustomerRooftopRepositoryDefinition
import de.telnevio.domain.customer.repository.ConsumptionDataRepository
import de.telnevio.domain.customer.repository.CustomerContactRepository
import de.telnevio.domain.customer.repository.CustomerPlantLocationRepository
import de.telnevio.domain.customer.repository.CustomerRooftopRepository
import de.telnevio.data.di.CustomerTemplateRepositoryDefinition
import de.telnevio.data.di.PlanningRepositoryDefinition
import de.telnevio.data.di.ProfitabilityRepositoryDefinition
import de.telnevio.data.di.TemplateRepositoryFactory
import de.telnevio.domain.customer.interactor.DownloadCustomerTemplatesUseCase
import de.telnevio.domain.customer.interactor.GetCustomerCalculationDataUseCase
import de.telnevio.domain.customer.interactor.GetCustomerContactUseCase
import de.telnevio.domain.customer.interactor.GetCustomerTemplatesUseCase
import de.telnevio.domain.customer.repository.CustomerTemplateRepository
import de.telnevio.domain.customer.repository.ProfitabilityRepository
import de.telnevio.installer.di.DisplaySalesSupportResultsViewModelDefinition
import de.telnevio.installer.di.GetCustomerCalculationDataUseCaseDefinition
import de.telnevio.installer.features.customer.viewmodel.CustomerSendResultsViewModel
import de.telnevio.sdk.repository.PlanningRepository
import de.telnevio.sdk.repository.TemplateRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import de.telnevio.data.di.CustomerImagesRepositoryDefinition
import de.telnevio.domain.customer.interactor.DeleteAllContactUseCase
import de.telnevio.domain.customer.interactor.GetSettingsUseCase
import de.telnevio.domain.customer.interactor.StoreCustomerContactUseCase
import de.telnevio.domain.customer.repository.CustomerImagesRepository
import de.telnevio.installer.di.CustomerCreationContactViewModelDefinition
import de.telnevio.installer.di.CustomerCreationSharedViewModelDefinition
import de.telnevio.installer.di.CustomerCreationViewModelDefinition
import de.telnevio.installer.di.DeleteProjectPlanningDataUseCaseDefinition

import de.telnevio.installer.di.PresentationModuleVmModuleLambda9
import de.telnevio.installer.di.CustomerCreationConsumptionViewModelDefinition
import de.telnevio.installer.di.GetCustomerImagesUseCaseDefinition
import de.telnevio.installer.di.DeleteAllPlantLocationUseCaseDefinition
import de.telnevio.installer.di.DeleteAllRooftopUseCaseDefinition
import de.telnevio.installer.di.DeleteImageUseCaseDefinition
import de.telnevio.installer.di.DeleteAllImagesUseCaseDefinition
import de.telnevio.installer.di.GetDeviceOrientationUseCaseDefinition
import de.telnevio.data.di.OrientationSensorDefinition
import de.telnevio.domain.sensor.repository.OrientationSensor
import de.telnevio.domain.customer.interactor.StorePlantLocationUseCase
import de.telnevio.domain.customer.interactor.StoreCustomerRooftopUseCase
import de.telnevio.domain.customer.interactor.StoreCustomerImageUseCase
import de.telnevio.domain.customer.interactor.GetPlantLocationUseCase
import de.telnevio.domain.customer.interactor.GetCustomerRooftopUseCase
import de.telnevio.domain.customer.interactor.SaveConsumptionDetailsUseCase
import de.telnevio.domain.customer.interactor.StoreConsDataInSharedPrefsUseCase
import de.telnevio.domain.customer.interactor.GetConsDataInSharedPrefsUseCase
import de.telnevio.installer.di.CreatePlanningProjectUseCaseDefinition
import de.telnevio.installer.di.StorePlanningProjectImagesUseCaseDefinition
import de.telnevio.domain.customer.repository.PlanningProjectRepository
import de.telnevio.data.di.PlanningProjectRepositoryDefinition
import de.telnevio.sdk.repository.ProjectRepository
import de.telnevio.data.di.ProjectRepositoryDefinition
import id.zelory.compressor.Compressor
import de.telnevio.data.di.CompressorDefinition
import de.telnevio.domain.customer.interactor.DeleteConsumptionUIDataUseCase

/**
 * The customer creation and sales planning definitions, as PresentationModule (view models, use
 * cases) and DataModule (repositories) register them (the cached username: AppModule3); included by AppModule3.
 * The customer data's repositories (contact, plant location, rooftops, consumption) come
 * from the Room module.
 */
val customerPlanningModule: Module = module {
    // The customer creation's steps.
    viewModel { CustomerCreationSharedViewModelDefinition(this, it) }
    // Each ...Definition receives the scope, from which it can resolve further dependencies, and
    // the parameters passed at injection (it), so that function, not this line, decides what gets
    // built and what it needs.
    viewModel { CustomerCreationViewModelDefinition(this, it) }
    viewModel { CustomerCreationContactViewModelDefinition(this, it) }
    // get() is matched by the constructor's parameter type; if no loaded module defines that type,
    // the lookup fails when the use case is first requested, not when this module is loaded.
    factory { GetSettingsUseCase(get()) }
    // The PV plant step (roof details, pitch from the orientation sensor, photos).
    viewModel { PresentationModuleVmModuleLambda9(this, it) }
    // These are factories, so each injection gets its own use case object and none is shared
    // between two requests.
    factory { StorePlantLocationUseCase(get()) }
    factory { StoreCustomerRooftopUseCase(get()) }
    factory { StoreCustomerImageUseCase(get()) }
    factory { GetPlantLocationUseCase(get()) }
    factory { GetCustomerRooftopUseCase(get()) }
    factory { GetCustomerImagesUseCaseDefinition(this, it) }
    factory { DeleteAllPlantLocationUseCaseDefinition(this, it) }
    factory { DeleteAllRooftopUseCaseDefinition(this, it) }
    factory { DeleteImageUseCaseDefinition(this, it) }
    factory { DeleteAllImagesUseCaseDefinition(this, it) }
    factory { GetDeviceOrientationUseCaseDefinition(this, it) }
    // The type argument registers the built object under the OrientationSensor interface, so
    // lookups by the interface find it, while a lookup by the concrete class would not.
    factory<OrientationSensor> { OrientationSensorDefinition(this, it) }
    // The consumption step.
    viewModel { CustomerCreationConsumptionViewModelDefinition(this, it) }
    factory { SaveConsumptionDetailsUseCase(get()) }
    factory { StoreConsDataInSharedPrefsUseCase(get()) }
    factory { GetConsDataInSharedPrefsUseCase(get()) }
    factory { DeleteConsumptionUIDataUseCase(get()) }
    factory { StoreCustomerContactUseCase(get()) }
    factory { DeleteAllContactUseCase(get()) }
    factory { DeleteProjectPlanningDataUseCaseDefinition(this, it) }
    // The results.
    viewModel { DisplaySalesSupportResultsViewModelDefinition(this, it) }
    // Each of the eight get() calls is matched by the type of the constructor parameter in its
    // position, so adding or removing a constructor parameter means adding or removing a get()
    // here.
    viewModel { CustomerSendResultsViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { CreatePlanningProjectUseCaseDefinition(this, it) }
    factory { StorePlanningProjectImagesUseCaseDefinition(this, it) }
    // A single: one repository per container, created on its first request and then handed to
    // every consumer that asks for this type.
    single<PlanningProjectRepository> { PlanningProjectRepositoryDefinition(this, it) }
    single<ProjectRepository> { ProjectRepositoryDefinition(this, it) }
    // CompressorDefinition builds a single Compressor, which is then shared with every consumer of
    // that type.
    single<Compressor> { CompressorDefinition(this, it) }
    // The entry is registered under the interface type, so a lookup by
    // GetCustomerCalculationDataUseCase matches whatever class the definition returns.
    factory<GetCustomerCalculationDataUseCase> { GetCustomerCalculationDataUseCaseDefinition(this, it) }
    factory { GetCustomerContactUseCase(get()) }
    factory { GetCustomerTemplatesUseCase(get()) }
    factory { DownloadCustomerTemplatesUseCase(get()) }
    single<ProfitabilityRepository> { ProfitabilityRepositoryDefinition(this, it) }
    single<PlanningRepository> { PlanningRepositoryDefinition(this, it) }
    single<CustomerTemplateRepository> { CustomerTemplateRepositoryDefinition(this, it) }
    // Like the repositories above, this one is bound to its interface type, so a lookup needs only
    // the interface and not an implementation class.
    single<TemplateRepository> { TemplateRepositoryFactory(this, it) }
    // The customer's data in the installer database (its local sources: LocalSourceModule; DAOs: InstallerDatabaseModule).
    single<CustomerContactRepository> { CustomerContactRepositoryDefinition(this, it) }
    single<CustomerPlantLocationRepository> { CustomerPlantLocationRepositoryDefinition(this, it) }
    single<CustomerRooftopRepository> { CustomerRooftopRepositoryDefinition(this, it) }
    single<ConsumptionDataRepository> { ConsumptionDataRepositoryDefinition(this, it) }
    single<CustomerImagesRepository> { CustomerImagesRepositoryDefinition(this, it) }
    // The consumption settings in the installer preferences; it tells the consumption step whether to prefill the tariffs.
    factory<SessionSource> { SharedPreferencesStoreFactory(this, it) }
}
