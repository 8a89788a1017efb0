package app.di2

import app.welbedex.CustomerSendResultsViewModelFactory
import app.ui.accordion.DiModuleDefinition
import app.typeface.RootLayoutFragment
import appcontext.ContextHolder
import de.telnevio.apps.android.licenses.LibrariesViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationConsumptionViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationContactViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationRoofDetailViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationSharedViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerCreationViewModel
import de.telnevio.installer.features.customer.viewmodel.CustomerSendResultsViewModel
import de.telnevio.installer.features.customer.viewmodel.DisplaySalesSupportResultsViewModel
import de.telnevio.installer.features.failure_report.viewmodel.FailureReportViewModel
import de.telnevio.installer.features.home.viewModel.HomeViewModel
import de.telnevio.installer.features.plant_profile.viewmodel.SolroLioViewModel
import de.telnevio.installer.features.plantenergybalance.valnevia.viewmodel.HistoryEnergyViewModel
import de.telnevio.installer.features.plantenergybalance.viewmodel.SharedViewModel
import de.telnevio.installer.features.plantlist.viewmodel.PlantListViewModel
import de.telnevio.installer.features.service.document.viewmodel.DocumentationViewModel
import de.telnevio.installer.features.service.failure.viewmodel.DetailedErrorViewModel
import de.telnevio.installer.features.service.failure.viewmodel.FailureDiagnosisViewModel
import de.telnevio.installer.features.service.repair.viewmodel.DetailedRepairViewModel
import de.telnevio.installer.features.service.repair.viewmodel.RepairViewModel
import de.telnevio.installer.features.setting.view.policy.PolicyViewModel
import de.telnevio.installer.features.setting.viewmodel.SettingsViewModel
import definitions.KoinBeanDefinition
import instances.KoinFactoryRegistration
import instances.KoinSingleRegistration
import modules.KoinModuleBuilder
import org.koin.core.definition.Kind
import registry.KoinRootScope

/**
 * Registers each view model as a factory bean in the root scope, plus two singletons at the end.
 * Every bean has no qualifier and no secondary types, so each class can be resolved only by its
 * own type.
 */
class ViewModelModule2 : Function1<KoinModuleBuilder, Unit> {
    override fun invoke(module: KoinModuleBuilder) {
        // Kind.Factory means every lookup builds a new HomeViewModel; no instance is shared
        // between callers through this module.
        val homeViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, HomeViewModel::class, null, HomeViewModelDefinition(), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(homeViewModelBean, 0))

        val plantListViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, PlantListViewModel::class, null, PlantListViewModelDefinition(), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(plantListViewModelBean, 0))

        val customerCreationSharedViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, CustomerCreationSharedViewModel::class, null, CustomerCreationSharedViewModelDefinition(), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(customerCreationSharedViewModelBean, 0))

        val customerCreationViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, CustomerCreationViewModel::class, null, CustomerCreationViewModelDefinition(), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(customerCreationViewModelBean, 0))

        val customerCreationConsumptionViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, CustomerCreationConsumptionViewModel::class, null, CustomerCreationConsumptionViewModelDefinition(), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(customerCreationConsumptionViewModelBean, 0))

        val customerCreationContactViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, CustomerCreationContactViewModel::class, null, CustomerCreationContactViewModelDefinition(), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(customerCreationContactViewModelBean, 0))

        val customerCreationRoofDetailViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, CustomerCreationRoofDetailViewModel::class, null, CustomerCreationRoofDetailViewModelDefinition(), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(customerCreationRoofDetailViewModelBean, 0))

        // This is the only view model here built by a factory class from another package rather
        // than a local definition class.
        val customerSendResultsViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, CustomerSendResultsViewModel::class, null, CustomerSendResultsViewModelFactory(), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(customerSendResultsViewModelBean, 0))

        val displaySalesSupportResultsViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, DisplaySalesSupportResultsViewModel::class, null, DisplaySalesSupportResultsViewModelDefinition(), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(displaySalesSupportResultsViewModelBean, 0))

        val failureReportViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, FailureReportViewModel::class, null, FailureReportViewModelDefinition(), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(failureReportViewModelBean, 0))

        val solroLioViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, SolroLioViewModel::class, null, SolroLioViewModelDefinition(), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(solroLioViewModelBean, 0))

        val sharedViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, SharedViewModel::class, null, SharedViewModelDefinition(), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(sharedViewModelBean, 0))

        val historyEnergyViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, HistoryEnergyViewModel::class, null, HistoryEnergyViewModelDefinition(), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(historyEnergyViewModelBean, 0))

        val documentationViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, DocumentationViewModel::class, null, DocumentationViewModelDefinition(), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(documentationViewModelBean, 0))

        val failureDiagnosisViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, FailureDiagnosisViewModel::class, null, FailureDiagnosisViewModelDefinition(), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(failureDiagnosisViewModelBean, 0))

        val detailedErrorViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, DetailedErrorViewModel::class, null, DetailedErrorViewModelDefinition(), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(detailedErrorViewModelBean, 0))

        val repairViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, RepairViewModel::class, null, RepairViewModelDefinition(), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(repairViewModelBean, 0))

        // The constructor argument passed to this definition class is 0, unlike the no-argument
        // definitions above.
        val detailedRepairViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, DetailedRepairViewModel::class, null, DetailedRepairViewModelDefinition(0), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(detailedRepairViewModelBean, 0))

        // SettingsViewModel is built by DiModuleDefinition with 1, a shared definition class whose
        // behaviour depends on that argument.
        val settingsViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, SettingsViewModel::class, null, DiModuleDefinition(1), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(settingsViewModelBean, 0))

        // The bean type is LibrariesViewModel while the definition class is named for licenses;
        // resolution follows the registered type, not the definition name.
        val librariesViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, LibrariesViewModel::class, null, LicensesViewModelDefinition(0), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(librariesViewModelBean, 0))

        val policyViewModelBean = KoinBeanDefinition(KoinRootScope.rootQualifier, PolicyViewModel::class, null, PolicyViewModelDefinition(), Kind.Factory, emptyList())
        module.register(KoinFactoryRegistration(policyViewModelBean, 0))

        // Kind.Singleton with KoinSingleRegistration keeps one RootLayoutFragment for the whole
        // root scope, so every caller receives the same fragment object.
        val rootLayoutFragmentBean = KoinBeanDefinition(KoinRootScope.rootQualifier, RootLayoutFragment::class, null, SingletonProvider(), Kind.Singleton, emptyList())
        module.register(KoinSingleRegistration(rootLayoutFragmentBean, 0))

        // ContextHolder is also a singleton, so all consumers share a single holder instance.
        val contextHolderBean = KoinBeanDefinition(KoinRootScope.rootQualifier, ContextHolder::class, null, ContextHolderDefinition(), Kind.Singleton, emptyList())
        module.register(KoinSingleRegistration(contextHolderBean, 0))
    }
}
