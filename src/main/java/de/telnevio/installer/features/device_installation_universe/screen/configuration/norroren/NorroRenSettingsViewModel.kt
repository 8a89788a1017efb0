/*
 * Holds the editable NorroRen configuration and merges it with the save progress and the
 * bottom-sheet state into one UI state flow. Edits land in configState, and a defaulted copy of it
 * feeds both the submittable, which sends through SaveConfigurationLambda, and uiState. Save-state
 * changes also cause side effects: an error opens the error sheet, loading hides the sheet, and
 * success navigates to the overview.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.apierror.DataState
import app.navigation2.ScreenNavigator2
import app.settings2.SettingsWrapper
import submit.SubmittableFactory

import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenInitiator
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

import norroren.NorroRenSettingsUiState
import norroren.SaveConfigurationLambda

class NorroRenSettingsViewModel(
    val router: ScreenNavigator2,
    val bottomSheetController: SheetStateHandler,
    val passedNorroRenConfig: NorroRenConfiguration,
    val settings: SettingsWrapper
) : ViewModel() {
    /**
     * Seeded with the passed configuration and written by the actions class through update.
     */
    val configState = MutableStateFlow(passedNorroRenConfig)

    // A configuration without initiator falls back to the digital input
    private val mappedConfigState = configState.map {
        // For example, a config whose initiator is null is shown and sent with DigitalInput, while
        // a set initiator is kept.
        it.copy(initiator = it.initiator ?: NorroRenInitiator.DigitalInput)
    }

    /**
     * Built from mappedConfigState rather than configState, so the sender works with the defaulted
     * initiator.
     */
    val submittable = SubmittableFactory.create(
        scope = this,
        stateToSend = mappedConfigState,
        sender = SaveConfigurationLambda(this)
    )

    // Only rapid shutdown sheets are shown here, anything else hides the sheet
    private val typedSheetState = bottomSheetController.legacyState.map<_, SheetState.SheetStateBase> {
        // The explicit output type lets both the NorroRen sheet states and Hidden flow as
        // SheetStateBase.
        if (it is SheetState.NorroRenSheetState) it else SheetState.Hidden
    }

    // The save state whose side effects already ran, so a new collection does not repeat them
    private var lastHandledSaveState: Any? = null

    val uiState = combine(
        mappedConfigState,
        submittable.state.onEach {
            // Compares by reference, so an equal but newly created state object still triggers its
            // side effect.
            if (it === lastHandledSaveState) return@onEach
            lastHandledSaveState = it
            // These effects run only while uiState has a collector, because onEach sits inside the
            // combine shared with WhileSubscribed.
            when (it) {
                is DataState.Error -> {
                    bottomSheetController.setLegacySheetState(
                        SheetState.NorroRenSheetState.Error
                    )
                }

                is DataState.Loading -> {
                    bottomSheetController.setLegacySheetState(
                        SheetState.Hidden
                    )
                }

                is DataState.Success -> {
                    router.showOverviewScreen()
                }

                is DataState.Empty -> {
                }
                is DataState.Idle -> {}
            }
        },
        typedSheetState

    ) { config, dataState, bottomSheet ->
        val viewState = when (dataState) {
            is DataState.Error -> {
                // Error and Loading get matching content states, while Success, Empty and Idle all
                // show plain Data.
                NorroRenViewState.Error(
                    config
                )
            }

            is DataState.Loading -> NorroRenViewState.SendingData(
                config
            )

            else -> NorroRenViewState.Data(
                config
            )
        }
        // Until the first emission, the stateIn initial value below repeats the DigitalInput
        // fallback with a hidden sheet, so it matches what mappedConfigState would give.
        NorroRenSettingsUiState(
            contentState = viewState,
            sheetState = bottomSheet
        )

    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(),
        NorroRenSettingsUiState(
            contentState = NorroRenViewState.Data(
                selectedConfig = passedNorroRenConfig.copy(
                    initiator = passedNorroRenConfig.initiator ?: NorroRenInitiator.DigitalInput
                )
            ), sheetState = SheetState.Hidden
        )
    )
}
