/*
 * Drives a screen where an installer picks one of the allowed grid codes and writes it to the
 * device. The allowed codes load on start and again on each retry, sorted so the configured code
 * comes first. A load failure opens a retry sheet, and loading or success hides it. uiState
 * combines the selected code, the loaded codes, the submit events and the sheet state, and on a
 * successful load it writes any fallback selection back into selectedGridCode. Submitting passes
 * the current selection to the set use case; success hides the sheet and navigates back, and
 * failure shows a failure sheet.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.domain.device_installation_universe.interactor.gridcode.plantInverterDynamic.GetAllowedGridCodesUseCase
import de.telnevio.domain.device_installation_universe.interactor.gridcode.plantInverterDynamic.SetGridCodeUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetController
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.entity.GridCodeSettingsConfigs
import gridcode.GridCode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import navigation.Navigator
import option.GridCodeOption
import de.telnevio.apps.android.core.AppResult
import state.GridTypeEvent
import submit.submittableOf

class UniverseGridCodeSettingsViewModel(
    val gridCodeSettingsConfigs: GridCodeSettingsConfigs,
    private val navigator: Navigator,
    private val bottomSheetController: BottomSheetController,
    private val gridCodeInteractor: GetAllowedGridCodesUseCase,
    private val setGridCodeUseCase: SetGridCodeUseCase
) : ViewModel() {

    /**
     * Starts as the configured code, or null when none is configured; uiState may later replace it
     * with an allowed code.
     */
    private val selectedGridCode = MutableStateFlow(
        gridCodeSettingsConfigs.gridCode?.let { GridCode(it) }
    )

    /**
     * With no replay or buffer, a retry emitted while nothing collects allowedCodes is dropped.
     */
    private val retryRequests = MutableSharedFlow<Unit>()

    val submittable =
        submittableOf(selectedGridCode) { gridCode ->
            if (gridCode != null) {
                setGridCodeUseCase.execute(gridCode)
            } else {
                // With no selection the set use case is not called, and the submit reports loading
                // and then an error.
                flowOf(AppResult.Loading(null), AppResult.Error())
            }
        }

    // Only sheet states of this screen are shown, anything else counts as hidden
    private val bottomSheet = bottomSheetController.sheetState.map {
        it as? SheetState.Visible ?: SheetState.Hidden
    }

    /**
     * These side effects run only while uiState collects this flow. combine waits for every input
     * to emit once, so uiState stays at its initial Loading until submitEvents has emitted.
     */
    private val setEvents = submittable.submitEvents.onEach {
        when (it) {
            is GridTypeEvent.Success -> {
                // The sheet is hidden before leaving, so it does not stay open after navigating
                // back.
                bottomSheetController.updateSheetState(SheetState.Hidden)
                navigator.navigateBack()
            }
            is GridTypeEvent.Failure -> bottomSheetController.updateSheetState(
                SheetState.Visible.SetGridCodeFailed
            )
            is GridTypeEvent.Loading -> { }
            is GridTypeEvent.Empty, is GridTypeEvent.Idle -> { }
        }
    }

    // Loads the allowed grid codes once on start and again on every retry request
    private val allowedCodes = retryRequests
        .onStart { emit(Unit) }
        .flatMapLatest {
            // flatMapLatest cancels a running load when a retry arrives. Every result variant is
            // re-sorted, and its status and error fields are kept.
            gridCodeInteractor.execute()
                .map { result ->
                    when (result) {
                        is AppResult.Success -> AppResult.Success(
                            result.data.sortedWith(SelectedFirstComparator(this@UniverseGridCodeSettingsViewModel))
                        )
                        is AppResult.Loading -> AppResult.Loading(
                            result.data?.sortedWith(SelectedFirstComparator(this@UniverseGridCodeSettingsViewModel))
                        )
                        is AppResult.Failure -> AppResult.Failure(
                            result.data?.sortedWith(SelectedFirstComparator(this@UniverseGridCodeSettingsViewModel))
                        )
                        is AppResult.Error -> AppResult.Error(
                            result.error,
                            result.data?.sortedWith(SelectedFirstComparator(this@UniverseGridCodeSettingsViewModel)),
                            result.details
                        )
                    }
                }
                .onEach {
                    // Loading also hides the sheet, so a retry closes the earlier failure sheet as
                    // soon as the new load starts.
                    when (it) {
                        is AppResult.Failure, is AppResult.Error -> bottomSheetController.updateSheetState(
                            SheetState.Visible.LoadGridCodesFailed
                        )
                        is AppResult.Loading, is AppResult.Success -> bottomSheetController.updateSheetState(
                            SheetState.Hidden
                        )
                    }
                }
        }

    /**
     * Upstream work stops 5 seconds after the last subscriber leaves. Until every input has
     * emitted, the initial Loading with a hidden sheet is shown.
     */
    val uiState: StateFlow<UniverseGridCodeSettingsUiState> = combine(
        selectedGridCode,
        allowedCodes,
        setEvents,
        bottomSheet
    ) { code, data, setEvent, bottomState ->
        when (data) {
            is AppResult.Success -> {
                val codes = data.data
                // Example: the selection is "A" and the allowed codes are [B, C]; "A" is missing,
                // so the selection becomes B. With an empty list it becomes null.
                var selected = code?.value
                // Fall back to the first allowed grid code if the selection is not allowed
                if (selected == null || codes.none { it.gridCodeId == selected }) {
                    selected = codes.firstOrNull()?.gridCodeId
                }
                // selectedGridCode is also an input of this combine, so this write runs the block
                // again; on that run the selection is already allowed and stays the same.
                selectedGridCode.value = selected?.let { GridCode(it) }
                UniverseGridCodeSettingsUiState.Content(
                    selected,
                    setEvent is GridTypeEvent.Success,
                    codes,
                    bottomState
                )
            }
            is AppResult.Error -> UniverseGridCodeSettingsUiState.Error(bottomState)
            is AppResult.Failure -> UniverseGridCodeSettingsUiState.Error(bottomState)
            else -> UniverseGridCodeSettingsUiState.Loading(bottomState)
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        UniverseGridCodeSettingsUiState.Loading(SheetState.Hidden)
    )

    /**
     * emit suspends, so it runs in a coroutine tied to the view model's lifetime.
     */
    fun onGetAllowedGridCodeErrorRetryClick() {
        viewModelScope.launch {
            retryRequests.emit(Unit)
        }
    }

    // Orders the initially configured grid code before all others
    class SelectedFirstComparator(private val model: UniverseGridCodeSettingsViewModel) : Comparator<GridCodeOption> {
        override fun compare(o1: GridCodeOption, o2: GridCodeOption): Int {
            // The configured code is read here, not the current selection, so later picks do not
            // change the order.
            val code: String? = model.gridCodeSettingsConfigs.gridCode
            val option1 = code?.let { gridCode: String ->
                o1.gridCodeId == gridCode
            } ?: false
            val option2 = code?.let { gridCode: String ->
                o2.gridCodeId == gridCode
            } ?: false
            // Example: configured "B", with o1 = B and o2 = A gives compareValues(false, true) =
            // -1, so B sorts first. Two non-matching options compare as 0, and the stable sort
            // keeps their order.
            return compareValues(option2, option1)
        }
    }
}
