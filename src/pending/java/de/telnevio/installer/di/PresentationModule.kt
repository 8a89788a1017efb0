/*
 * Registers the domain use cases and two text providers with Koin, so screens can ask for them by
 * type instead of building them. Each definition in useCaseModule is a recipe that runs only when
 * its type is requested. Nothing is built when the module is loaded, and each request needs the
 * same Koin application to hold bindings for the requested dependencies. Use cases come from
 * factories, while the two providers come from singles, so each provider object is shared by every
 * consumer. vmModule sits alongside it but declares no definitions.
 */
package de.telnevio.installer.di

import de.telnevio.domain.current_user.interactors.SaveCurrentInstallerUser
import de.telnevio.domain.customer.interactor.CreatePlanningProjectUseCase
import de.telnevio.domain.customer.interactor.DeleteAllContactUseCase
import de.telnevio.domain.customer.interactor.DeleteAllImagesUseCase
import de.telnevio.domain.customer.interactor.DeleteAllPlantLocationUseCase
import de.telnevio.domain.customer.interactor.DeleteAllRooftopUseCase
import de.telnevio.domain.customer.interactor.DeleteConsumptionUIDataUseCase
import de.telnevio.domain.customer.interactor.DeleteImageUseCase
import de.telnevio.domain.customer.interactor.DeleteProjectPlanningDataUseCase
import de.telnevio.domain.customer.interactor.DownloadCustomerTemplatesUseCase
import de.telnevio.domain.customer.interactor.GetConsDataInSharedPrefsUseCase
import de.telnevio.domain.customer.interactor.GetCustomerCalculationDataUseCase
import de.telnevio.domain.customer.interactor.GetCustomerContactUseCase
import de.telnevio.domain.customer.interactor.GetCustomerImagesUseCase
import de.telnevio.domain.customer.interactor.GetCustomerRooftopUseCase
import de.telnevio.domain.customer.interactor.GetCustomerTemplatesUseCase
import de.telnevio.domain.customer.interactor.GetMenusToShowUseCase
import de.telnevio.domain.customer.interactor.GetPlantLocationUseCase
import de.telnevio.domain.customer.interactor.GetSettingsUseCase
import de.telnevio.domain.customer.interactor.GetVerificationUseCase
import de.telnevio.domain.customer.interactor.SaveConsumptionDetailsUseCase
import de.telnevio.domain.customer.interactor.StoreConsDataInSharedPrefsUseCase
import de.telnevio.domain.customer.interactor.StoreCustomerContactUseCase
import de.telnevio.domain.customer.interactor.StoreCustomerImageUseCase
import de.telnevio.domain.customer.interactor.StoreCustomerRooftopUseCase
import de.telnevio.domain.customer.interactor.StorePlanningProjectImagesUseCase
import de.telnevio.domain.customer.interactor.StorePlantLocationUseCase
import de.telnevio.domain.failure_report.interactor.GetDeviceDataUseCase
import de.telnevio.domain.failure_report.interactor.GetGarreLixUseCase
import de.telnevio.domain.history_energy.interactor.GetHistoryEnergyDataUseCase
import de.telnevio.domain.liveenergy.interactor.GetLiveEnergyDataUseCase
import de.telnevio.domain.liveenergy.interactor.IsPlantLiveUseCase
import de.telnevio.domain.login.interactors.LoginUseCase
import de.telnevio.domain.plant_registration.interactor.DeleteAllStoredDeviceUseCase
import de.telnevio.domain.plant_registration.interactor.DeleteUserContactsUseCase
import de.telnevio.domain.plant_registration.interactor.GetPlantProductDeviceUseCase
import de.telnevio.domain.plant_registration.interactor.GetPlantRegistrationContactsUseCase
import de.telnevio.domain.plant_registration.interactor.GetPlantRegistrationDataUseCase
import de.telnevio.domain.plant_registration.interactor.RegisterCommissioningDataUseCase
import de.telnevio.domain.plant_registration.interactor.StorePlantContactUseCase
import de.telnevio.domain.plant_registration.interactor.StorePlantProductDeviceUseCase
import de.telnevio.domain.plants.interactors.GetDevicesUseCase
import de.telnevio.domain.plants.interactors.GetPlantByIdUseCase
import de.telnevio.domain.plants.interactors.GetPlantsUseCase
import de.telnevio.domain.plants.interactors.GetStakeholderUseCase
import de.telnevio.domain.products.interactors.GetProductsBundleUseCase
import de.telnevio.domain.provider.StringProvider
import de.telnevio.domain.provider.TitlesProvider
import de.telnevio.domain.resources.interactor.GetResourcesUseCase
import de.telnevio.domain.savecredential.interactor.GetCachedUsernameUseCase
import de.telnevio.domain.savecredential.interactor.VerifyLocalSessionUseCase
import de.telnevio.domain.sensor.interactor.GetDeviceOrientationUseCase
import de.telnevio.domain.service.interactor.DeleteOfflineDocumentUseCase
import de.telnevio.domain.service.interactor.DownloadDocumentUseCase
import de.telnevio.domain.service.interactor.GetDetailedErrorUseCase
import de.telnevio.domain.service.interactor.GetDocumentationUseCase
import de.telnevio.domain.service.interactor.GetGuidelinesUseCase
import de.telnevio.domain.service.interactor.GetOfflineDocumentsUseCase
import de.telnevio.domain.service.interactor.GetProductErrorsUseCase
import de.telnevio.domain.service.interactor.GetProductsUseCase
import de.telnevio.domain.service.interactor.GetRepairCaseUseCase

import org.koin.dsl.module

/**
 * This is public, unlike the internal useCaseModule, so code outside this Kotlin module can list
 * it when starting Koin. Its block is empty, so loading it registers nothing.
 */
val vmModule = module {
}

/**
 * Every use case is a factory, so each injection builds a new instance; none holds state shared
 * across screens.
 */
// Use cases are created per request; the providers are shared singletons
internal val useCaseModule = module {
    // Koin's factory builds a new instance on every get() or inject(), so a use case never carries
    // state from one screen or call to the next. Each constructor takes one dependency, resolved
    // by type with get(). That type must be bound in some module loaded into the same Koin
    // application, or resolution fails at runtime when the use case is first requested, not at
    // startup.
    // Both dependencies are resolved by type, so each needs exactly one matching Koin definition
    // or startup resolution fails.
    factory<LoginUseCase> { LoginUseCase(get(), get()) }
    // The explicit type argument is the key the definition is stored under. Here it matches the
    // constructed class, so a consumer must request exactly that class. A consumer asking for an
    // interface or supertype of it would not find this definition.
    factory<GetCachedUsernameUseCase> { GetCachedUsernameUseCase(get()) }
    factory<VerifyLocalSessionUseCase> { VerifyLocalSessionUseCase(get()) }
    factory<SaveCurrentInstallerUser> { SaveCurrentInstallerUser(get()) }
    factory<GetVerificationUseCase> { GetVerificationUseCase(get()) }
    factory<GetMenusToShowUseCase> { GetMenusToShowUseCase(get()) }
    // The four get() calls each take their type from the matching constructor parameter, in order.
    // Each is resolved separately, so all four types must be bound when a GetPlantsUseCase is
    // first requested.
    factory<GetPlantsUseCase> { GetPlantsUseCase(get(), get(), get(), get()) }
    factory<GetSettingsUseCase> { GetSettingsUseCase(get()) }
    // Order within this block does not matter. get() runs inside the lambda at request time, so a
    // dependency may be declared further down or in another loaded module.
    factory<DeleteProjectPlanningDataUseCase> { DeleteProjectPlanningDataUseCase(get()) }
    factory<SaveConsumptionDetailsUseCase> { SaveConsumptionDetailsUseCase(get()) }
    // Storing and reading consumption data are separate definitions. The object that stores and
    // the object that reads are therefore never the same instance.
    factory<StoreConsDataInSharedPrefsUseCase> { StoreConsDataInSharedPrefsUseCase(get()) }
    factory<GetConsDataInSharedPrefsUseCase> { GetConsDataInSharedPrefsUseCase(get()) }
    factory<DeleteConsumptionUIDataUseCase> { DeleteConsumptionUIDataUseCase(get()) }
    // Storing, reading and deleting contacts each produce a distinct object per request. A screen
    // that stores and then reads holds two different use-case instances.
    factory<StoreCustomerContactUseCase> { StoreCustomerContactUseCase(get()) }
    factory<GetCustomerContactUseCase> { GetCustomerContactUseCase(get()) }
    factory<DeleteAllContactUseCase> { DeleteAllContactUseCase(get()) }
    factory<StorePlantLocationUseCase> { StorePlantLocationUseCase(get()) }
    factory<StoreCustomerRooftopUseCase> { StoreCustomerRooftopUseCase(get()) }
    // Storing one image and deleting one or all images are four independent factories. A screen
    // that injects several of them gets a separate object for each.
    factory<StoreCustomerImageUseCase> { StoreCustomerImageUseCase(get()) }
    factory<GetPlantLocationUseCase> { GetPlantLocationUseCase(get()) }
    factory<GetCustomerRooftopUseCase> { GetCustomerRooftopUseCase(get()) }
    factory<GetCustomerImagesUseCase> { GetCustomerImagesUseCase(get()) }
    factory<DeleteAllPlantLocationUseCase> { DeleteAllPlantLocationUseCase(get()) }
    factory<DeleteAllRooftopUseCase> { DeleteAllRooftopUseCase(get()) }
    factory<DeleteImageUseCase> { DeleteImageUseCase(get()) }
    factory<DeleteAllImagesUseCase> { DeleteAllImagesUseCase(get()) }
    // As a factory, two screens that both read orientation each receive their own
    // GetDeviceOrientationUseCase, never a shared one.
    factory<GetDeviceOrientationUseCase> { GetDeviceOrientationUseCase(get()) }
    factory<GetCustomerCalculationDataUseCase> { GetCustomerCalculationDataUseCase(get()) }
    factory<GetCustomerTemplatesUseCase> { GetCustomerTemplatesUseCase(get()) }
    // Reading templates and downloading them are separate definitions with their own single
    // dependency, so they can be replaced or rebound independently.
    factory<DownloadCustomerTemplatesUseCase> { DownloadCustomerTemplatesUseCase(get()) }
    factory<CreatePlanningProjectUseCase> { CreatePlanningProjectUseCase(get()) }
    factory<StorePlanningProjectImagesUseCase> { StorePlanningProjectImagesUseCase(get()) }
    factory<GetDeviceDataUseCase> { GetDeviceDataUseCase(get()) }
    factory<GetGarreLixUseCase> { GetGarreLixUseCase(get()) }
    factory<GetHistoryEnergyDataUseCase> { GetHistoryEnergyDataUseCase(get()) }
    // IsPlantLiveUseCase and GetLiveEnergyDataUseCase are unrelated definitions. Requesting one
    // never builds the other, even when a screen uses both.
    factory<IsPlantLiveUseCase> { IsPlantLiveUseCase(get()) }
    factory<GetLiveEnergyDataUseCase> { GetLiveEnergyDataUseCase(get()) }
    factory<StorePlantProductDeviceUseCase> { StorePlantProductDeviceUseCase(get()) }
    factory<StorePlantContactUseCase> { StorePlantContactUseCase(get()) }
    // Like the other registration definitions here, this constructor receives its one dependency
    // from get() at request time. An unbound dependency therefore surfaces only when this use case
    // is first asked for.
    factory<RegisterCommissioningDataUseCase> { RegisterCommissioningDataUseCase(get()) }
    factory<GetPlantRegistrationDataUseCase> { GetPlantRegistrationDataUseCase(get()) }
    factory<GetPlantRegistrationContactsUseCase> { GetPlantRegistrationContactsUseCase(get()) }
    factory<GetPlantProductDeviceUseCase> { GetPlantProductDeviceUseCase(get()) }
    factory<DeleteUserContactsUseCase> { DeleteUserContactsUseCase(get()) }
    factory<DeleteAllStoredDeviceUseCase> { DeleteAllStoredDeviceUseCase(get()) }
    factory<GetStakeholderUseCase> { GetStakeholderUseCase(get()) }
    // A screen that looks up one plant here and lists plants through GetPlantsUseCase gets two
    // unrelated objects.
    factory<GetPlantByIdUseCase> { GetPlantByIdUseCase(get()) }
    factory<GetDevicesUseCase> { GetDevicesUseCase(get()) }
    factory<GetProductsBundleUseCase> { GetProductsBundleUseCase(get()) }
    factory<GetResourcesUseCase> { GetResourcesUseCase(get()) }
    factory<GetRepairCaseUseCase> { GetRepairCaseUseCase(get()) }
    factory<GetProductsUseCase> { GetProductsUseCase(get()) }
    factory<GetProductErrorsUseCase> { GetProductErrorsUseCase(get()) }
    // Listing offline documents and deleting one are separate factories. A screen that lists and
    // then deletes holds two distinct objects.
    factory<GetOfflineDocumentsUseCase> { GetOfflineDocumentsUseCase(get()) }
    factory<GetGuidelinesUseCase> { GetGuidelinesUseCase(get()) }
    factory<GetDocumentationUseCase> { GetDocumentationUseCase(get()) }
    factory<GetDetailedErrorUseCase> { GetDetailedErrorUseCase(get()) }
    // A download in progress keeps its own instance. A second request for DownloadDocumentUseCase
    // yields a new object, not the one already running.
    factory<DownloadDocumentUseCase> { DownloadDocumentUseCase(get()) }
    factory<DeleteOfflineDocumentUseCase> { DeleteOfflineDocumentUseCase(get()) }
    // single builds one TitlesProvider on the first request and returns that same object to every
    // later get() for the life of the Koin application. Its one dependency is resolved once, at
    // that first creation, and kept. For example, if screen A and then screen B inject it, B
    // receives the object built for A.
    single<TitlesProvider> { TitlesProvider(get()) }
    // As with TitlesProvider, there is one shared instance. Unlike the factories above, anything
    // it holds is visible to every consumer until the Koin application is stopped or this module
    // is unloaded.
    single<StringProvider> { StringProvider(get()) }
}
