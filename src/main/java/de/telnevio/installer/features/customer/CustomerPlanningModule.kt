package de.telnevio.installer.features.customer

import de.telnevio.data.customer.source.local.ProfitabilityCalculationLocalDataSource
import de.telnevio.data.customer.source.local.CustomerRooftopLocalDataSource
import de.telnevio.data.customer.source.local.pref.ConsumptionUiPreferences
import de.telnevio.data.preference.ConsumptionDataServicePreference
import de.telnevio.data.di.ConsumptionDataLocalDataSourceDefinition
import de.telnevio.data.di.ConsumptionDataRepositoryDefinition
import de.telnevio.data.di.CustomerContactLocalDataSourceDefinition
import de.telnevio.data.di.CustomerContactRepositoryDefinition
import de.telnevio.data.di.CustomerPlantLocationLocalDataSourceDefinition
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
import de.telnevio.data.di.CustomerImagesLocalDataSourceDefinition
import de.telnevio.data.di.CustomerImagesRepositoryDefinition
import de.telnevio.domain.customer.interactor.DeleteAllContactUseCase
import de.telnevio.domain.customer.interactor.GetSettingsUseCase
import de.telnevio.domain.customer.interactor.StoreCustomerContactUseCase
import de.telnevio.domain.customer.repository.CustomerImagesRepository
import de.telnevio.installer.di.CustomerCreationContactViewModelDefinition
import de.telnevio.installer.di.CustomerCreationSharedViewModelDefinition
import de.telnevio.installer.di.CustomerCreationViewModelDefinition
import de.telnevio.installer.di.DeleteProjectPlanningDataUseCaseDefinition

/**
 * The customer creation and sales planning definitions, as PresentationModule (view models, use
 * cases) and DataModule (repositories) register them (the cached username: AppModule3); included by AppModule3 until those modules
 * compile. The customer data's repositories (contact, plant location, rooftops, consumption) come
 * from the Room module.
 */
val customerPlanningModule: Module = module {
    // The customer creation's steps.
    viewModel { CustomerCreationSharedViewModelDefinition(this, it) }
    viewModel { CustomerCreationViewModelDefinition(this, it) }
    viewModel { CustomerCreationContactViewModelDefinition(this, it) }
    factory { GetSettingsUseCase(get()) }
    factory { StoreCustomerContactUseCase(get()) }
    factory { DeleteAllContactUseCase(get()) }
    factory { DeleteProjectPlanningDataUseCaseDefinition(this, it) }
    // The results (job 10).
    viewModel { DisplaySalesSupportResultsViewModelDefinition(this, it) }
    viewModel { CustomerSendResultsViewModel(get(), get(), get(), get(), get()) }
    factory<GetCustomerCalculationDataUseCase> { GetCustomerCalculationDataUseCaseDefinition(this, it) }
    factory { GetCustomerContactUseCase(get()) }
    factory { GetCustomerTemplatesUseCase(get()) }
    factory { DownloadCustomerTemplatesUseCase(get()) }
    single<ProfitabilityRepository> { ProfitabilityRepositoryDefinition(this, it) }
    single { ProfitabilityCalculationLocalDataSource() }
    single<PlanningRepository> { PlanningRepositoryDefinition(this, it) }
    single<CustomerTemplateRepository> { CustomerTemplateRepositoryDefinition(this, it) }
    single<TemplateRepository> { TemplateRepositoryFactory(this, it) }
    // The customer's data in the installer database (its DAOs come from InstallerDatabaseModule).
    single<CustomerContactRepository> { CustomerContactRepositoryDefinition(this, it) }
    single { CustomerContactLocalDataSourceDefinition(this, it) }
    single<CustomerPlantLocationRepository> { CustomerPlantLocationRepositoryDefinition(this, it) }
    single { CustomerPlantLocationLocalDataSourceDefinition(this, it) }
    single<CustomerRooftopRepository> { CustomerRooftopRepositoryDefinition(this, it) }
    single { CustomerRooftopLocalDataSource(get()) }
    single<ConsumptionDataRepository> { ConsumptionDataRepositoryDefinition(this, it) }
    single { ConsumptionDataLocalDataSourceDefinition(this, it) }
    single<CustomerImagesRepository> { CustomerImagesRepositoryDefinition(this, it) }
    single { CustomerImagesLocalDataSourceDefinition(this, it) }
    single<ConsumptionUiPreferences> { ConsumptionDataServicePreference(get()) }
}
