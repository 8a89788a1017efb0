/*
 * Drives a screen for choosing and applying an inverter grid type. The observed grid configuration
 * is mapped to a selection. If that selection is empty or failed, its grid types come from a
 * separate options use case instead. Each loaded list sets the preselected key in
 * selectedGridType. Submitting applies that key, and the submit state then hides the sheet, shows
 * a failure sheet or navigates back. uiState combines the key, sheet, sorted list and submit
 * state, so the loading and submit side effects run only while uiState is collected.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.gridtype

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter.ObserveEnrichedInverterGridConfigurationUseCase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler as BottomSheetController
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import extensions.flatMapSuccess
import interactor.GetInverterGridTypesUseCase
import interactor.GridTypeApplyUseCase
import keys.GridTypeKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import mapper.toGridTypeSelection
import model.GridTypeEntry
import model.GridTypeSelection
import navigation.Navigator
import de.telnevio.apps.android.core.AppResult
import result.SubmitState
import submission.createSubmittable
import ui.GridTypeList
import ui.GridTypeUiState

class GridTypeSettingsViewModel(
    private val navigator: Navigator,
    private val bottomSheetController: BottomSheetController,
    observeEnrichedInverterGridConfigurationUseCase: ObserveEnrichedInverterGridConfigurationUseCase,
    private val getInverterGridTypesUseCase: GetInverterGridTypesUseCase,
    gridTypeOptionsUseCase: GridTypeApplyUseCase
) : ViewModel() {

    // Only sheets of this screen are shown, any other sheet counts as hidden
    private val bottomSheetState = bottomSheetController.sheetState.map { state ->
        if (state is SheetState.GridTypeSettings) state else SheetState.Hidden
    }

    /**
     * flatMapLatest below restarts the configuration observation on each new value emitted here,
     * but being a StateFlow it ignores a repeated identical value.
     */
    private val refreshTrigger = MutableStateFlow(true)
    /**
     * Null until a grid list loads; it is both the key shown as selected and the input that
     * submittable applies.
     */
    private val selectedGridType = MutableStateFlow<GridTypeKey?>(null)
    /**
     * A null key or key value yields Loading then Failure, so submitting without a selection ends
     * in the failure sheet through setGridTypeFlow.
     */
    val submittable = createSubmittable(selectedGridType) { gridTypeKey ->
        gridTypeKey?.value?.let { gridTypeOptionsUseCase.applyGridType(it) }
            ?: flowOf(AppResult.Loading(null), AppResult.Failure())
    }

    /**
     * Collected only as part of uiState's combine, so these sheet and navigation effects happen
     * only while the UI collects uiState.
     */
    private val setGridTypeFlow = submittable.state.onEach {
        when (it) {
            is SubmitState.Loading -> bottomSheetController.update(SheetState.Hidden)
            is SubmitState.Failure -> bottomSheetController.update(SheetState.GridTypeSettings.SetGridTypeFailed)
            is SubmitState.Success -> navigator.navigateBack()
            else -> Unit
        }
    }

    private val getGridFlow: Flow<AppResult<GridTypeSelection>> = refreshTrigger.flatMapLatest {
        observeEnrichedInverterGridConfigurationUseCase.execute()
    }.map {
        // Partial data is mapped too, so every result kind keeps what the configuration already
        // knew.
        when (it) {
            is AppResult.Success -> AppResult.Success(it.data.toGridTypeSelection())
            is AppResult.Loading -> AppResult.Loading(it.data?.toGridTypeSelection())
            is AppResult.Empty -> AppResult.Empty(it.data?.toGridTypeSelection())
            is AppResult.Failure -> AppResult.Failure(it.error, it.data?.toGridTypeSelection(), it.cause)
        }
    }.map {
        // A configuration without grid types is treated as empty
        if (it is AppResult.Success && it.data.gridTypes.isEmpty()) { AppResult.Empty(it.data) } else { it }
    }.flatMapLatest {
        // Loading drops partial data, and Success passes through. An Empty with data (including a
        // Success that had no grid types) or any Failure falls back to the options list. Only an
        // Empty without data stays empty.
        when (it) {
            is AppResult.Loading -> flowOf(AppResult.Loading(null))
            is AppResult.Success -> flowOf(it)
            is AppResult.Empty,
            is AppResult.Failure -> if (it is AppResult.Empty && it.data == null) {
                flowOf(AppResult.Empty(null))
            } else {
                // Whatever selection the result still carries is kept as the selected entry of the
                // fallback list.
                extendGridTypeSelectionWithGridTypesFromOptions(it.getOrNull())
            }
        }
    }.handleSheetStateOnGetGridTypes().onEach { result ->
        selectedGridType.update { current ->
            val existing = current?.value
            // Example: configured key B with offered [A, B] keeps B. Configured C with [A, B]
            // picks A. An empty list keeps the previous key.
            val selection = result.getOrNull()
            val gridTypes = selection?.gridTypes.orEmpty()
            val currentSelection = selection?.selected

            // Keep the configured grid type if it is offered, else fall back to the first one
            val newValue = if (gridTypes.any { currentSelection != null && it.key == currentSelection.key }) {
                currentSelection?.key
            } else {
                gridTypes.firstOrNull()?.key ?: existing
            }
            newValue?.let { GridTypeKey(it) }
        }
    }

    /**
     * combine waits for all four flows to emit once; until then the initialValue of stateIn is
     * shown.
     */
    val uiState = combine(
        selectedGridType,
        bottomSheetState,
        getGridFlow.map {
            when (it) {
                is AppResult.Success -> AppResult.Success(it.data.gridTypes.sortedBySelection())
                is AppResult.Loading -> AppResult.Loading(it.data?.gridTypes?.sortedBySelection())
                is AppResult.Empty -> AppResult.Empty(it.data?.gridTypes?.sortedBySelection())
                is AppResult.Failure -> AppResult.Failure(it.error, it.data?.gridTypes?.sortedBySelection(), it.cause)
            }
        },
        setGridTypeFlow
    ) { gridTypeKey, sheet, gridTypes, submitState ->
        val content = when (gridTypes) {
            is AppResult.Failure,
            is AppResult.Empty -> GridTypeContent.Error
            is AppResult.Loading -> GridTypeContent.Loading
            is AppResult.Success -> GridTypeContent.Data(
                GridTypeList(gridTypes.data),
                gridTypeKey?.value,
                submitState is SubmitState.Loading
            )
        }

        // Empty and Failure both render the error content, while their sheet handling differs in
        // handleSheetStateOnGetGridTypes.
        GridTypeUiState(sheet, content)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = GridTypeUiState(SheetState.Hidden, GridTypeContent.Loading)
    )

    /**
     * Example: with a null selection and options [A, B] the result is Success with A selected.
     * Empty options become a Failure, which then opens the GetGridTypesFailed sheet.
     */
    private fun extendGridTypeSelectionWithGridTypesFromOptions(
        selection: GridTypeSelection?
    ): Flow<AppResult<GridTypeSelection>> = getInverterGridTypesUseCase.execute().map { result ->
        result.flatMapSuccess { success ->
            val gridTypes = success.data
            if (gridTypes.isEmpty()) {
                AppResult.Failure()
            } else {
                AppResult.Success(
                    if (selection != null) {
                        GridTypeSelection(selection.selected, gridTypes)
                    } else {
                        GridTypeSelection(gridTypes.first(), gridTypes)
                    }
                )
            }
        }
    }

    /**
     * Runs before selectedGridType is updated, so each loading result first sets the sheet:
     * Failure opens the retrieval error sheet and every other kind hides it.
     */
    private fun <T> Flow<AppResult<T>>.handleSheetStateOnGetGridTypes(): Flow<AppResult<T>> = onEach {
        when (it) {
            is AppResult.Failure -> bottomSheetController.update(SheetState.GridTypeSettings.GetGridTypesFailed)
            is AppResult.Loading,
            is AppResult.Empty,
            is AppResult.Success -> bottomSheetController.update(SheetState.Hidden)
        }
    }

    // The currently selected grid type comes first
    private fun List<GridTypeEntry>.sortedBySelection(): List<GridTypeEntry> =
        sortedWith(compareByDescending { entry ->
            val selectedKey = selectedGridType.value?.value
            // Descending on a Boolean puts true first. Since sortedWith is stable, the other
            // entries keep their order. getGridFlow's onEach updates the key before this sort runs
            // on the same emission, so the new preselection is already first.
            selectedKey != null && entry.key == selectedKey
        })
}
