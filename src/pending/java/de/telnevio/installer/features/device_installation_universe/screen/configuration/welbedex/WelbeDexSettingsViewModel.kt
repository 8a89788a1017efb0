package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.energy2.WelbeDexProfile
import app.welbedex.WelbeDexProfileSaver
import app.welbedex.WelbeDexSettingsUiState
import app.welbedex.WelbeDexUiConfiguration
import welbedex.copyWith
import welbedex.toUiConfiguration
import energy.management.WelbeDexConfigurationState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation2.ScreenNavigator2 as ScreenNavigator
import app.repository2.DeviceHolder
import app.repository2.NetworkHolder
import app.apierror.DataState
import app.apierror.Resource
import app.sheet.SheetStateHolder
import submittable.SubmittableSingle

internal class WelbeDexSettingsViewModel(
    private val welbeDexSupported: Boolean,
    private val screenNavigator: ScreenNavigator,
    private val sheetStateHandler: SheetStateHandler,
    private val sheetStateHolder: SheetStateHolder,
    deviceHolder: DeviceHolder,
    networkHolder: NetworkHolder
) : ViewModel() {
    private val selectedProfile = MutableStateFlow<WelbeDexProfile?>(null)
    private val welbeDexEnabled = MutableStateFlow(false)
    /**
     * No replay, so a retry emitted before collection starts is dropped.
     */
    private val welbeDexTrigger = MutableSharedFlow<Boolean>()
    /**
     * onStart seeds one non-forced fetch (false) when collection begins; each retry emits true.
     * flatMapLatest cancels the running fetch, so only the latest request updates state.
     */
    private val welbeDexFlow = welbeDexTrigger
        .onStart { emit(false) }
        .flatMapLatest { forceUpdate ->
            if (welbeDexSupported) {
                deviceHolder.repository.fetchWelbeDexConfiguration(forceUpdate)
                    .map { resource ->
                        when (resource) {
                            is Resource.Success -> Resource.Success(resource.value.toUiConfiguration())
                            is Resource.Loading -> Resource.Loading(resource.value?.toUiConfiguration())
                            is Resource.Empty -> Resource.Empty(resource.value?.toUiConfiguration())
                            is Resource.Error -> Resource.Error(
                                reason = resource.reason,
                                value = resource.value?.toUiConfiguration(),
                                throwable = resource.throwable
                            )
                        }
                    }
                    .onEach { resource ->
                        when (resource) {
                            is Resource.Success -> {
                                // Only Success copies the fetched profile and flag into the
                                // editable state flows. Loading, Empty and Error leave the user's
                                // current edits untouched.
                                val configuration = resource.value
                                selectedProfile.update { configuration.selectedProfile }
                                welbeDexEnabled.update { configuration.welbeDexEnabled }
                            }
                            else -> {} // Ignore
                        }
                    }
                    .onEach { resource ->
                        when (resource) {
                            is Resource.Error -> sheetStateHolder.setSheetState(SheetState.SheetStateDetails.Error)
                            else -> sheetStateHolder.setSheetState(SheetState.Hidden)
                        }
                    }
            } else {
                val profiles = emptyList<WelbeDexProfile>()
                // Because profiles is always empty, find returns null and first() throws
                // NoSuchElementException, so this branch fails as soon as the flow is collected.
                val selectedProfile = profiles.find { it.id == null } ?: profiles.first()
                flowOf(Resource.Success(
                    WelbeDexUiConfiguration(
                        presets = profiles,
                        selectedProfile = selectedProfile,
                        welbeDexEnabled = false,
                        readOnly = false,
                        errorWarningModel = null
                    )
                ))
            }
        }
    /**
     * The saver receives the selectedProfile flow, so a save submits whichever profile is selected
     * at that moment.
     */
    private val submittable = SubmittableSingle(
        this,
        selectedProfile,
        null,
        WelbeDexProfileSaver(this, networkHolder)
    )

    /**
     * combine waits until all five flows have emitted before it emits anything; until then the
     * stateIn initial value (InitLoading, sheet hidden) is shown.
     */
    val uiState = combine(
        sheetStateHolder.state,
        selectedProfile,
        welbeDexEnabled,
        welbeDexFlow,
        submittable.state.onEach { state ->
            when (state) {
                is DataState.Success -> screenNavigator.showOverviewScreen()
                is DataState.Loading -> sheetStateHolder.setSheetState(SheetState.Hidden)
                is DataState.Error -> sheetStateHolder.setSheetState(SheetState.SheetStateDetails.DataError)
                is DataState.Empty, is DataState.Idle -> {} // Ignore
            }
        }
    ) { sheetState, selectedProfile, welbeDexEnabled, welbeDexFlow, submittableState ->
        val welbeDexState = when (val state = welbeDexFlow) {
            is Resource.Loading -> WelbeDexState.InitLoading
            is Resource.Empty -> WelbeDexState.Empty
            is Resource.Success -> {
                // The user's current selection and switch state override the fetched values, so
                // edits survive a refetch that has not yet succeeded.
                val value = state.value.copyWith(
                    selectedProfile,
                    welbeDexEnabled
                )
                // While a save is running, SetLoading is shown instead of ValidData, still
                // carrying the merged configuration.
                if (submittableState is DataState.Loading) {
                    WelbeDexState.SetLoading(value)
                } else WelbeDexState.ValidData(value)
            }
            is Resource.Error -> {
                // This sets the error sheet again on every combine emission while the fetch is in
                // Error, so the sheet comes back even after it has been hidden elsewhere.
                sheetStateHolder.setSheetState(SheetState.SheetStateDetails.Error)
                WelbeDexState.Empty
            }
        }

        WelbeDexSettingsUiState(state = welbeDexState, sheetState = sheetState)
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(2),
            initialValue = WelbeDexSettingsUiState(
                state = WelbeDexState.InitLoading,
                sheetState = SheetState.Hidden
            )
        )

    /**
     * The emit suspends until the active collector takes the value, so it is launched in
     * viewModelScope. If uiState has no subscriber at that moment, the retry is lost.
     */
    fun onGetWelbeDexRetryClick() {
        viewModelScope.launch {
            welbeDexTrigger.emit(true)
        }
    }

    private fun WelbeDexConfigurationState.toUiConfiguration(): WelbeDexUiConfiguration {
        val configuration = welbeDexConfiguration.configuration
        // The currently selected profile is sorted to the front
        val profiles = configuration.profiles.sortedWith(object : Comparator<WelbeDexProfile> {
            override fun compare(o1: WelbeDexProfile, o2: WelbeDexProfile): Int =
                compareValues(
                    o2.id == welbeDexConfiguration.configuration.selectedProfileId,
                    o1.id == welbeDexConfiguration.configuration.selectedProfileId
                )
        })
        return configuration
            .copy(profiles = profiles)
            .toUiConfiguration(isLimitForecastingEnabled = true)
    }
}
