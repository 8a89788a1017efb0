/*
 * Fills a Koin module with twenty-three beans, one per type, when invoked with that module. Each
 * block wraps a definition object in a BeanDefinition tied to the root scope, wraps that in an
 * instance factory that decides how often the definition runs, and indexes the result under the
 * bean's class. The definition objects are functions of scope and parameters, like the providers
 * elsewhere in this package, and are called only when Koin resolves the type. Opting in to the
 * internal API is required because indexPrimaryType is marked internal to Koin. This must run on
 * the module before Koin loads it, or lookups of these types fail.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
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
import org.koin.core.definition.BeanDefinition as KoinBeanDefinition
import org.koin.core.instance.FactoryInstanceFactory as KoinFactoryRegistration
import org.koin.core.instance.SingleInstanceFactory as KoinSingleRegistration
import org.koin.core.module.Module as KoinModuleBuilder
import org.koin.core.definition.Kind
import org.koin.core.qualifier.StringQualifier

/**
 * Registers each view model as a factory bean in the root scope, plus two singletons at the end.
 * Every bean has no qualifier and no secondary types, so each class can be resolved only by its
 * own type.
 */
class ViewModelModule2 : Function1<KoinModuleBuilder, Unit> {
    /**
     * The module is changed in place and nothing is returned. Every block repeats the same two
     * steps, build a definition and then register it. All twenty-three types are different, so the
     * order of the blocks does not change which definition answers a lookup.
     */
    override fun invoke(module: KoinModuleBuilder) {
        // Kind.Factory means every lookup builds a new HomeViewModel; no instance is shared
        // between callers through this module.
        val homeViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), HomeViewModel::class, null, HomeViewModelDefinition(), Kind.Factory, emptyList())
        // indexPrimaryType files the registration under the bean class, its qualifier (null here)
        // and the scope qualifier. A factory registration keeps no instance, so
        // HomeViewModelDefinition runs again on each lookup.
        module.indexPrimaryType(KoinFactoryRegistration(homeViewModelBean))

        // The string "_root_" puts the bean in Koin's root scope; a different string would tie the
        // bean to a scope of that name instead.
        val plantListViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), PlantListViewModel::class, null, PlantListViewModelDefinition(), Kind.Factory, emptyList())
        // Same pattern as above: a new PlantListViewModel is built for each caller.
        module.indexPrimaryType(KoinFactoryRegistration(plantListViewModelBean))

        // Although the name says shared, Kind.Factory still gives each lookup its own instance, so
        // two callers do not see the same object through this module.
        val customerCreationSharedViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), CustomerCreationSharedViewModel::class, null, CustomerCreationSharedViewModelDefinition(), Kind.Factory, emptyList())
        module.indexPrimaryType(KoinFactoryRegistration(customerCreationSharedViewModelBean))

        // The empty list of secondary types means an interface or supertype of this view model
        // cannot be used to look it up; only CustomerCreationViewModel itself resolves.
        val customerCreationViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), CustomerCreationViewModel::class, null, CustomerCreationViewModelDefinition(), Kind.Factory, emptyList())
        module.indexPrimaryType(KoinFactoryRegistration(customerCreationViewModelBean))

        // The consumption, contact and roof detail view models are separate beans with their own
        // types, so each screen step is resolved on its own rather than through the
        // CustomerCreationViewModel bean.
        val customerCreationConsumptionViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), CustomerCreationConsumptionViewModel::class, null, CustomerCreationConsumptionViewModelDefinition(), Kind.Factory, emptyList())
        module.indexPrimaryType(KoinFactoryRegistration(customerCreationConsumptionViewModelBean))

        val customerCreationContactViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), CustomerCreationContactViewModel::class, null, CustomerCreationContactViewModelDefinition(), Kind.Factory, emptyList())
        module.indexPrimaryType(KoinFactoryRegistration(customerCreationContactViewModelBean))

        val customerCreationRoofDetailViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), CustomerCreationRoofDetailViewModel::class, null, CustomerCreationRoofDetailViewModelDefinition(), Kind.Factory, emptyList())
        module.indexPrimaryType(KoinFactoryRegistration(customerCreationRoofDetailViewModelBean))

        // This is the only view model here built by a factory class from another package rather
        // than a local definition class.
        val customerSendResultsViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), CustomerSendResultsViewModel::class, null, CustomerSendResultsViewModelFactory(), Kind.Factory, emptyList())
        // The registration is identical to the others, so the bean behaves like any other factory
        // even though its definition comes from another package.
        module.indexPrimaryType(KoinFactoryRegistration(customerSendResultsViewModelBean))

        // Factory registration again, so each resolution runs the definition and builds a new
        // DisplaySalesSupportResultsViewModel.
        val displaySalesSupportResultsViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), DisplaySalesSupportResultsViewModel::class, null, DisplaySalesSupportResultsViewModelDefinition(), Kind.Factory, emptyList())
        module.indexPrimaryType(KoinFactoryRegistration(displaySalesSupportResultsViewModelBean))

        val failureReportViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), FailureReportViewModel::class, null, FailureReportViewModelDefinition(), Kind.Factory, emptyList())
        module.indexPrimaryType(KoinFactoryRegistration(failureReportViewModelBean))

        // SolroLioViewModel is resolved by its exact class, with no qualifier or secondary types,
        // like every bean in this list.
        val solroLioViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), SolroLioViewModel::class, null, SolroLioViewModelDefinition(), Kind.Factory, emptyList())
        module.indexPrimaryType(KoinFactoryRegistration(solroLioViewModelBean))

        // Like the customer creation shared model, SharedViewModel is a factory, so each lookup
        // returns a new object despite the name.
        val sharedViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), SharedViewModel::class, null, SharedViewModelDefinition(), Kind.Factory, emptyList())
        module.indexPrimaryType(KoinFactoryRegistration(sharedViewModelBean))

        // HistoryEnergyViewModel comes from a subpackage of the energy balance feature but is
        // registered next to SharedViewModel, with the same scope and kind.
        val historyEnergyViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), HistoryEnergyViewModel::class, null, HistoryEnergyViewModelDefinition(), Kind.Factory, emptyList())
        module.indexPrimaryType(KoinFactoryRegistration(historyEnergyViewModelBean))

        val documentationViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), DocumentationViewModel::class, null, DocumentationViewModelDefinition(), Kind.Factory, emptyList())
        module.indexPrimaryType(KoinFactoryRegistration(documentationViewModelBean))

        // The failure diagnosis and detailed error view models are separate types and are
        // registered separately, so requesting one never yields the other.
        val failureDiagnosisViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), FailureDiagnosisViewModel::class, null, FailureDiagnosisViewModelDefinition(), Kind.Factory, emptyList())
        module.indexPrimaryType(KoinFactoryRegistration(failureDiagnosisViewModelBean))

        val detailedErrorViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), DetailedErrorViewModel::class, null, DetailedErrorViewModelDefinition(), Kind.Factory, emptyList())
        module.indexPrimaryType(KoinFactoryRegistration(detailedErrorViewModelBean))

        // RepairViewModel takes a no-argument definition, while DetailedRepairViewModel next to it
        // passes an argument to its definition.
        val repairViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), RepairViewModel::class, null, RepairViewModelDefinition(), Kind.Factory, emptyList())
        module.indexPrimaryType(KoinFactoryRegistration(repairViewModelBean))

        // The constructor argument passed to this definition class is 0, unlike the no-argument
        // definitions above.
        val detailedRepairViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), DetailedRepairViewModel::class, null, DetailedRepairViewModelDefinition(0), Kind.Factory, emptyList())
        module.indexPrimaryType(KoinFactoryRegistration(detailedRepairViewModelBean))

        // SettingsViewModel is built by DiModuleDefinition with 1, a shared definition class whose
        // behaviour depends on that argument.
        val settingsViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), SettingsViewModel::class, null, DiModuleDefinition(1), Kind.Factory, emptyList())
        module.indexPrimaryType(KoinFactoryRegistration(settingsViewModelBean))

        // The bean type is LibrariesViewModel while the definition class is named for licenses;
        // resolution follows the registered type, not the definition name.
        val librariesViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), LibrariesViewModel::class, null, LicensesViewModelDefinition(0), Kind.Factory, emptyList())
        module.indexPrimaryType(KoinFactoryRegistration(librariesViewModelBean))

        // PolicyViewModel is the last factory bean; the two beans after it are singletons.
        val policyViewModelBean = KoinBeanDefinition(StringQualifier("_root_"), PolicyViewModel::class, null, PolicyViewModelDefinition(), Kind.Factory, emptyList())
        module.indexPrimaryType(KoinFactoryRegistration(policyViewModelBean))

        // Kind.Singleton with KoinSingleRegistration keeps one RootLayoutFragment for the whole
        // root scope, so every caller receives the same fragment object.
        val rootLayoutFragmentBean = KoinBeanDefinition(StringQualifier("_root_"), RootLayoutFragment::class, null, SingletonProvider(), Kind.Singleton, emptyList())
        // A single registration caches the value after the first lookup. Nothing here marks it for
        // creation at start, so the fragment is built the first time it is requested, not when the
        // module loads.
        module.indexPrimaryType(KoinSingleRegistration(rootLayoutFragmentBean))

        // ContextHolder is also a singleton, so all consumers share a single holder instance.
        val contextHolderBean = KoinBeanDefinition(StringQualifier("_root_"), ContextHolder::class, null, ContextHolderDefinition(), Kind.Singleton, emptyList())
        // ContextHolder is registered last. Like the fragment, its cached instance stays in the
        // root scope, so every later lookup returns that same holder.
        module.indexPrimaryType(KoinSingleRegistration(contextHolderBean))
    }
}
