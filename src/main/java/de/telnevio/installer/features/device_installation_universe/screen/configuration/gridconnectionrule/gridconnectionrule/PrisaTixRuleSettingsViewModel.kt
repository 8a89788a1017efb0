/*
 * Builds the screen state for choosing a rule value per country and submitting it. A stream of
 * stored configurations gets an extra "ALL" group and is overlaid with the user's pick held in
 * settingsState. That result is joined with the installation location and the submit state into a
 * ContentState, then with the sheet state into uiState. settingsState is both input and output:
 * the combine blocks write into it, first copying the stored value and later resetting it when the
 * location's country does not offer the chosen value, which makes the combines emit again. A
 * failed load opens an error sheet, and a successful submit navigates on and hides the sheet.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import country.Country
import country.UiLocationData
import app.apierror.DataState
import app.apierror.data
import loadstate.SubmitState
import de.telnevio.apps.android.universe.cache.UniverseValueState
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.RefreshGridSettingConfigUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import coroutine.SuspendingAction
import prisatix.EnrichedPrisaTixRuleConfiguration
import prisatix.PrisaTixRuleValue
import app.ixrato.DalroMexHolder
import app.ixrato.DalroMexObserver
import app.apierror.Resource
import app.installation.InstallationLocationSource
import locationsource.BottomSheetStateSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import app.sheet.SheetStateHolder
import sorting.CountryComparator
import submission.submittable
import ui.dalromex.state.ContentState
import ui.dalromex.state.PrisaTixRuleSettingsUiState
import java.util.Locale
import java.util.SortedSet
import java.util.TreeSet

/**
 * sheetNavigator controls both the error sheet and the hidden state, while resultHandler performs
 * the forward navigation after a save.
 */
internal class PrisaTixRuleSettingsViewModel(

    val sheetNavigator: SheetStateHolder,
    private val navigator: SheetStateHandler,
    val resultHandler: ScreenNavigator2,
    bottomSheetStateSource: BottomSheetStateSource,
    dalroMexObserver: DalroMexObserver,
    dalroMexHolder: DalroMexHolder,
    refreshGridSettingConfigUseCase: RefreshGridSettingConfigUseCase,
    observeDevicesForSupportedFeatureUseCase: ObserveDevicesForSupportedFeatureUseCase,
    val deviceStore: SuspendingAction,
) : ViewModel() {

    /**
     * Each ISO country code becomes a NamedCountry named in the default locale, so "DE" gives
     * "Germany" in an English locale. The TreeSet orders the entries by CountryComparator and
     * drops any that compare equal.
     */
    val countries: SortedSet<Country> = Locale.getISOCountries().map {
        if (it == "ALL") Country.AllCountries
        else Country.NamedCountry(it, Locale("", it).displayCountry)
    }.toCollection(TreeSet(CountryComparator()))

    var job: Job? = null

    /**
     * Null means the user has picked nothing yet. The first configuration copies its stored value
     * in here, and the location check may later overwrite it with NotSelected.
     */
    val settingsState = MutableStateFlow<PrisaTixRuleValue?>(null)
    val refreshRequests = MutableSharedFlow<Unit>()

    /**
     * A submit takes the current settingsState value, and the resulting stream navigates and hides
     * the sheet only on Success.
     */
    val submittable = submittable(
        input = settingsState,
        onSubmit = { value -> SetPrisaTixRuleIdMapper(this, dalroMexHolder)(value).handleNavigationWithResult() },
    )

    val refreshGridSettingsFlow = refreshRequests
        .onStart { emit(Unit) }
        .flatMapLatest { refreshGridSettingConfigUseCase(observeDevicesForSupportedFeatureUseCase(FeatureType.GridSettings)) }

    /**
     * Each emission restarts the configuration observation, and flatMapLatest cancels the previous
     * one.
     */
    val dalroMexRequests = MutableSharedFlow<Unit>()
    /**
     * A location chosen on this screen. When it is non-null it overrides the location reported by
     * the bottom sheet source.
     */
    val locationState = MutableStateFlow<InstallationLocationSource?>(null)

    /**
     * Assigned once, at the end of init, from the chain built there.
     */
    val uiState: StateFlow<PrisaTixRuleSettingsUiState>

    init {
        // dalroMexRequests starts once on its own through onStart. distinctUntilChanged stops
        // repeated identical states from toggling the sheet again.
        val prisaTixRuleFlow = combine(
            dalroMexRequests
                .onStart { emit(Unit) }
                .flatMapLatest { dalroMexObserver.observe() }
                .distinctUntilChanged()
                .handleSheetWithResultForGet(),
            settingsState,
        ) { resource, selectedValue ->
            // "ALL" holds the rules of every country
            val mapped: DataState<EnrichedPrisaTixRuleConfiguration> = when (resource) {
                is DataState.Success -> {
                    // Success is expected to carry data. The added "ALL" entry is the union of all
                    // groups without duplicates, so DE=[a,b] and AT=[b,c] give ALL=[a,b,c]. Any
                    // existing "ALL" key is replaced by this union, which still includes its old
                    // values.
                    val configuration = resource.data!!
                    DataState.Success(
                        configuration.copy(prisaTixRulesGroupedBySearchId = configuration.prisaTixRulesGroupedBySearchId + ("ALL" to configuration.prisaTixRulesGroupedBySearchId.values.flatten().distinct()))
                    )
                }

                is DataState.Idle -> DataState.Idle()

                is DataState.Loading -> DataState.Loading(
                    resource.data?.let { configuration ->
                        configuration.copy(prisaTixRulesGroupedBySearchId = configuration.prisaTixRulesGroupedBySearchId + ("ALL" to configuration.prisaTixRulesGroupedBySearchId.values.flatten().distinct()))
                    }
                )

                is DataState.Empty -> DataState.Empty(
                    resource.data?.let { configuration ->
                        configuration.copy(prisaTixRulesGroupedBySearchId = configuration.prisaTixRulesGroupedBySearchId + ("ALL" to configuration.prisaTixRulesGroupedBySearchId.values.flatten().distinct()))
                    }
                )

                is DataState.Error -> DataState.Error(
                    resource.data?.let { configuration ->
                        configuration.copy(prisaTixRulesGroupedBySearchId = configuration.prisaTixRulesGroupedBySearchId + ("ALL" to configuration.prisaTixRulesGroupedBySearchId.values.flatten().distinct()))
                    },
                    resource.reason,
                    resource.throwable,
                )
            }

            // A user pick replaces the stored value but keeps the configuration's own state field,
            // whatever DataState the data arrived in.
            if (selectedValue != null) {
                when (mapped) {
                    is DataState.Success -> DataState.Success(
                        mapped.data!!.copy(selectedPrisaTixRule = UniverseValueState(selectedValue, mapped.data.selectedPrisaTixRule.state))
                    )

                    is DataState.Idle -> mapped

                    is DataState.Loading -> DataState.Loading(
                        mapped.data?.let { it.copy(selectedPrisaTixRule = UniverseValueState(selectedValue, it.selectedPrisaTixRule.state)) }
                    )

                    is DataState.Empty -> DataState.Empty(
                        mapped.data?.let { it.copy(selectedPrisaTixRule = UniverseValueState(selectedValue, it.selectedPrisaTixRule.state)) }
                    )

                    is DataState.Error -> DataState.Error(
                        mapped.data?.let { it.copy(selectedPrisaTixRule = UniverseValueState(selectedValue, it.selectedPrisaTixRule.state)) },
                        mapped.reason,
                        mapped.throwable,
                    )
                }
            } else {
                // nothing selected yet: take over the configured value
                settingsState.update { resource.data?.selectedPrisaTixRule?.value }
                // When the copied value is non-null, this update makes the combine run again, and
                // that next emission takes the branch above.
                mapped
            }
        }

        // Emits only after both sources have emitted at least once, because combine waits for
        // every input.
        val locationStateFlow = combine(
            bottomSheetStateSource.source.observeLocationSource(),
            locationState,
        ) { location, selectedLocation -> selectedLocation ?: location }

        // Empty and Error both render the empty content. Loading and Idle render the initial
        // loader even when they carry earlier data.
        val contentState = combine(
            prisaTixRuleFlow,
            locationStateFlow,
            submittable.state,
        ) { resource, location, submitState ->
            when (resource) {
                is DataState.Empty, is DataState.Error -> ContentState.Empty
                is DataState.Loading, is DataState.Idle -> ContentState.InitLoading
                is DataState.Success -> {
                    var configuration = resource.data!!
                    // A missing or failed location falls back to the "ALL" group.
                    val code = when (location) {
                        is InstallationLocationSource.BySmartphone -> location.location.countryCode
                        is InstallationLocationSource.ByUser -> location.countryCode
                        is InstallationLocationSource.Failure,
                        is InstallationLocationSource.NotSet -> "ALL"
                    }
                    val country = if (code == "ALL") Country.AllCountries
                    else Country.NamedCountry(code, Locale("", code).displayCountry)

                    val rules = configuration.prisaTixRulesGroupedBySearchId
                    // A country without its own group falls back to all countries. For example,
                    // location FR with groups DE and ALL shows the ALL rules.
                    val selectedCountry = if (rules.keys.contains(country.countryCode)) country else Country.AllCountries
                    val countryRules = when (selectedCountry) {
                        Country.AllCountries -> rules["ALL"]
                        is Country.NamedCountry -> rules[country.countryCode]
                    }.orEmpty()

                    // a value that the country does not offer is reset
                    if (!countryRules.contains(configuration.selectedPrisaTixRule.value)) {
                        // Writing NotSelected re-triggers prisaTixRuleFlow, so the reset also
                        // reaches the submit input. The local copy keeps this emission consistent
                        // with it.
                        settingsState.update { PrisaTixRuleValue.NotSelected }
                        configuration = configuration.copy(
                            selectedPrisaTixRule = UniverseValueState(PrisaTixRuleValue.NotSelected, configuration.selectedPrisaTixRule.state)
                        )
                    }

                    // AllCountries heads the list unless the location's country is inserted at
                    // index 0 in front of it. Groups DE, AT and ALL with location DE yield DE,
                    // AllCountries, AT.
                    val countryList = buildList {
                        add(Country.AllCountries)
                        for (entry in countries) {
                            if (rules.containsKey(entry.countryCode)) {
                                // the country of the location comes first
                                if (entry == country) {
                                    add(0, entry)
                                    continue
                                }
                                add(entry)
                            }
                        }
                    }

                    // The first argument is true only while a submission is in progress.
                    ContentState.Data(
                        submitState is SubmitState.InProgress,
                        UiLocationData(selectedCountry, countryList.toMutableList()),
                        configuration,
                    )
                }
            }
        }

        // Collection starts with the first subscriber and stops when the last one leaves. Until
        // content arrives, subscribers see the initial loader with a hidden sheet.
        uiState = combine(contentState, sheetNavigator.state) { content, sheetState ->
            PrisaTixRuleSettingsUiState(content, sheetState)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            PrisaTixRuleSettingsUiState(ContentState.InitLoading, SheetState.Hidden),
        )
    }

    fun closeSheet() {
        sheetNavigator.setState(SheetState.Hidden)
    }

    /**
     * Navigates first and then hides the sheet, so the sheet is closed after every successful
     * save.
     */
    fun onPrisaTixRuleSaved() {
        resultHandler.navigate(UniverseNavigationRoute.GridSettingCodeRoute.GridSettingCodeScreen)
        closeSheet()
    }

    /**
     * Only Success causes navigation. Loading, empty and error states pass through with no side
     * effect.
     */
    private fun <T> Flow<Resource<T>>.handleNavigationWithResult(): Flow<Resource<T>> = onEach { state ->
        when (state) {
            is Resource.Loading, is Resource.Empty, is Resource.Error -> Unit
            is Resource.Success -> onPrisaTixRuleSaved()
        }
    }

    /**
     * Runs ahead of the combine for every distinct state. Any non-error state hides the sheet, and
     * an error shows the load failure sheet.
     */
    private fun <T> Flow<DataState<T>>.handleSheetWithResultForGet(): Flow<DataState<T>> = onEach { state ->
        when (state) {
            is DataState.Loading, is DataState.Idle, is DataState.Empty, is DataState.Success -> closeSheet()
            is DataState.Error -> sheetNavigator.setState(SheetState.PrisaTixRuleSettings.GetPrisaTixRuleFailure)
        }
    }
}
