package de.telnevio.installer.di

import de.telnevio.installer.features.customer.viewmodel.CustomerCreationConsumptionViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationContactViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationRoofDetailViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationSharedViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerSendResultsViewModel
import de.telnevio.installer.features.customer.viewmodel.DisplaySalesSupportResultsViewModel
import de.telnevio.installer.features.failure_report.viewmodel.FailureReportViewModel
import de.telnevio.installer.features.home.viewModel.HomeViewModel
import de.telnevio.installer.features.login.viewmodel.LoginViewModel
import de.telnevio.installer.features.plant_profile.viewmodel.SolroLioViewModel
import de.telnevio.installer.features.plant_registration.confirmation.viewmodel.PlantRegistrationConfirmationViewModel
import de.telnevio.installer.features.plant_registration.contacts.viewmodel.PlantRegistrationContactsViewModel
import de.telnevio.installer.features.plant_registration.contacts.viewmodel.UiModelValidator
import de.telnevio.installer.features.plant_registration.devices.viewmodel.PlantDevicesViewModel
import de.telnevio.installer.features.plant_registration.register_new_plant.viewmodel.PlantRegistrationSharedViewModel
import de.telnevio.installer.features.plant_registration.register_new_plant.viewmodel.PlantRegistrationViewModel
import de.telnevio.installer.features.plant_registration.select_business_package.viewmodel.SelectBusinessPackageViewModel
import de.telnevio.installer.features.plant_registration.viewmodel.FindLocationViewModel
import de.telnevio.installer.features.plantenergybalance.valnevia.viewmodel.HistoryEnergyViewModel
import de.telnevio.installer.features.plantenergybalance.viewmodel.SharedViewModel
import de.telnevio.installer.features.plantlist.viewmodel.PlantListViewModel
import de.telnevio.installer.features.qrcode_scanner.viewmodel.QrCodeScannerViewModel
import de.telnevio.installer.features.service.document.viewmodel.DocumentationViewModel
import de.telnevio.installer.features.service.failure.viewmodel.DetailedErrorViewModel
import de.telnevio.installer.features.service.failure.viewmodel.FailureDiagnosisViewModel
import de.telnevio.installer.features.service.repair.viewmodel.DetailedRepairViewModel
import de.telnevio.installer.features.service.repair.viewmodel.RepairViewModel
import de.telnevio.installer.features.setting.viewmodel.SettingWebViewModel
import de.telnevio.installer.features.splash_screen.viewmodel.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each viewModel definition gives one instance per ViewModelStoreOwner, kept across configuration
 * changes and cleared with that owner. All constructors here take no arguments, so the order of
 * entries does not matter and no definition resolves another.
 */
val vmModule = module {
    viewModel {SplashViewModel()}
    viewModel {LoginViewModel()}
    viewModel { HomeViewModel() }
    viewModel { PlantListViewModel() }
    // This is shared between the creation screens only when they request it from the same owner,
    // such as the hosting activity; each fragment asking for its own gets a separate copy.
    viewModel { CustomerCreationSharedViewModel() }
    viewModel { CustomerCreationViewModel() }
    viewModel {CustomerCreationConsumptionViewModel()}
    viewModel {CustomerCreationContactViewModel()}
    viewModel { CustomerCreationRoofDetailViewModel() }
    viewModel { CustomerSendResultsViewModel() }
    viewModel { DisplaySalesSupportResultsViewModel() }

    viewModel {FailureReportViewModel()}
    viewModel { SolroLioViewModel() }
    viewModel { PlantRegistrationConfirmationViewModel() }
    // The same owner rule applies here: registration screens share state only through a common
    // owner.
    viewModel { PlantRegistrationSharedViewModel() }
    // factory, unlike viewModel, builds a new UiModelValidator on every injection and ties it to
    // no ViewModelStoreOwner, so callers never share one instance or its state.
    factory { UiModelValidator() }
    viewModel { PlantRegistrationContactsViewModel() }
    viewModel { PlantDevicesViewModel() }
    viewModel {PlantRegistrationViewModel()}
    viewModel { SelectBusinessPackageViewModel() }
    viewModel { FindLocationViewModel() }
    // The same owner rule applies to this one as well.
    viewModel { SharedViewModel() }
    viewModel { HistoryEnergyViewModel() }
    
    viewModel { DocumentationViewModel() }
    viewModel { FailureDiagnosisViewModel() }
    viewModel { DetailedErrorViewModel() }
    viewModel { RepairViewModel() }
    viewModel { DetailedRepairViewModel() }

    viewModel { SettingWebViewModel() }
    viewModel { QrCodeScannerViewModel() }
}
