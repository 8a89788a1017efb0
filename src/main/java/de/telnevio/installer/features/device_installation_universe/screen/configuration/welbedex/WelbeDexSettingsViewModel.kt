/*
 * Builds the UI state for the WelbeDex settings screen by fetching the device's WelbeDex
 * configuration, turning it into a UI configuration, and copying its profile and enabled flag into
 * editable state flows. The editable selection, the fetch result, the bottom-sheet state and the
 * save state are combined into one `uiState`. Side effects run as those flows emit: sheet changes,
 * and navigation to the overview once a save succeeds. When WelbeDex is unsupported, a fixed empty
 * configuration takes the place of the fetch. `onGetWelbeDexRetryClick` starts a forced refetch.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.energy2.WelbeDexProfile
import app.welbedex.WelbeDexProfileSaver
import app.welbedex.WelbeDexSettingsUiState
import app.welbedex.WelbeDexUiConfiguration
import app.welbedex.createUiConfiguration
import kotlinx.coroutines.flow.filterNotNull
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
import app.navigation2.ScreenNavigator2
import app.repository2.DeviceHolder
import app.repository2.NetworkHolder
import app.apierror.DataState
import app.apierror.Resource
import app.sheet.SheetStateHolder
import submit.SubmittableFactory

/**
 * `welbeDexSupported` decides whether the repository is queried at all and is passed on as the
 * energy-meter flag of each UI configuration.
 */
internal class WelbeDexSettingsViewModel(
    private val welbeDexSupported: Boolean,
    val screenNavigator: ScreenNavigator2,
    val sheetStateHandler: SheetStateHandler,
    val sheetStateHolder: SheetStateHolder,
    deviceHolder: DeviceHolder,
    networkHolder: NetworkHolder
) : ViewModel() {
    /**
     * Holds the profile being edited; it is overwritten from every successful fetch that carries a
     * value, so a later Success replaces any user change.
     */
    val selectedProfile = MutableStateFlow<WelbeDexProfile?>(null)
    val welbeDexEnabled = MutableStateFlow(false)
    /**
     * Has no replay, so a retry emitted while `uiState` has no collector is dropped.
     */
    private val welbeDexTrigger = MutableSharedFlow<Boolean>()
    /**
     * `onStart` emits false so the first collection loads without forcing; `flatMapLatest` cancels
     * a running fetch when a retry emits true.
     */
    private val welbeDexFlow = welbeDexTrigger
        .onStart { emit(false) }
        .flatMapLatest { forceUpdate ->
            if (welbeDexSupported) {
                // Each resource keeps its variant while its value, if any, is mapped through
                // `toUiConfiguration`.
                deviceHolder.repository.fetchWelbeDexConfiguration(forceUpdate)
                    .map { resource ->
                        when (resource) {
                            is Resource.Success -> Resource.Success(resource.value?.toUiConfiguration())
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
                                // A Success without a value leaves the editable state untouched.
                                val configuration = resource.value ?: return@onEach
                                selectedProfile.update { configuration.selectedProfile }
                                welbeDexEnabled.update { configuration.isWelbeDexEnabled }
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
                // Without an energy meter there is nothing to choose: no profiles, no selection.
                val selectedProfile = profiles.find { it.id == null } ?: profiles.firstOrNull()
                // This single emission never writes `selectedProfile`, so that flow stays null and
                // the submittable receives nothing to save.
                flowOf(Resource.Success(
                    WelbeDexUiConfiguration(
                        profiles = profiles,
                        selectedProfile = selectedProfile,
                        isWelbeDexEnabled = false,
                        isEnergyMeterAvailable = false,
                        backupReserve = null
                    )
                ))
            }
        }
    /**
     * Only non-null selections reach the saver, because `filterNotNull` drops the initial null.
     */
    val submittable = SubmittableFactory.create(
        this,
        selectedProfile.filterNotNull(),
        WelbeDexProfileSaver(this, networkHolder)
    )

    // The save state whose side effects already ran, so a new collection does not repeat them
    private var lastHandledSaveState: Any? = null

    /**
     * The combine emits again whenever any of the five sources emits. The fetch is cold and
     * collected only here, so nothing loads until the UI subscribes. `stateIn` stops upstream
     * collection 2 ms after the last subscriber leaves.
     */
    val uiState = combine(
        sheetStateHolder.state,
        selectedProfile,
        welbeDexEnabled,
        welbeDexFlow,
        submittable.state.onEach { state ->
            if (state === lastHandledSaveState) return@onEach
            lastHandledSaveState = state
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
                // The fetched configuration is overlaid with the live edits, so the screen shows
                // the user's choice rather than the stored one.
                val value = state.value!!.copy(
                    selectedProfile = selectedProfile,
                    isWelbeDexEnabled = welbeDexEnabled
                )
                // While a save is in flight, the content shows a loading state instead of the
                // editable data.
                if (submittableState is DataState.Loading) {
                    WelbeDexState.SetLoading(value)
                } else WelbeDexState.ValidData(value)
            }
            is Resource.Error -> {
                // Sets the error sheet as a side effect inside the transform, so it is set again
                // on every recombination while the fetch result is an Error.
                sheetStateHolder.setSheetState(SheetState.SheetStateDetails.Error)
                WelbeDexState.Empty
            }
        }

        WelbeDexSettingsUiState(contentState = welbeDexState, sheetState = sheetState)
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(2),
            initialValue = WelbeDexSettingsUiState(
                contentState = WelbeDexState.InitLoading,
                sheetState = SheetState.Hidden
            )
        )

    /**
     * `emit` suspends, so it is launched in `viewModelScope`.
     */
    fun onGetWelbeDexRetryClick() {
        viewModelScope.launch {
            welbeDexTrigger.emit(true)
        }
    }

    /**
     * Sorting is stable, so with profile ids [a, b, c] and b selected the result is [b, a, c].
     */
    private fun WelbeDexConfigurationState.toUiConfiguration(): WelbeDexUiConfiguration {
        val configuration = welbeDexConfiguration.value
        // The currently selected profile is sorted to the front
        val profiles = configuration.profiles.sortedWith(object : Comparator<WelbeDexProfile> {
            // `compareValues` orders false before true. If only o2 matches, the result is 1, which
            // puts o2 first; if neither or both match, the result is 0.
            override fun compare(o1: WelbeDexProfile, o2: WelbeDexProfile): Int =
                compareValues(
                    o2.id == welbeDexConfiguration.value.selectedProfileId,
                    o1.id == welbeDexConfiguration.value.selectedProfileId
                )
        })
        return createUiConfiguration(
            configuration.copy(profiles = profiles), energyMeterAvailable = welbeDexSupported)
    }
}
