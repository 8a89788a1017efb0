/*
 * Handles the continue step of the active power method screen. ContinueClickListener clears focus
 * and then passes its UI state to the view model's onContinueClick. ContinueClickAction inspects a
 * UI state and calls the view model's submittable only when a selection is loaded and, for percent
 * or kilowatt entries, the matching validator accepts it.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import app.ui.activepower.ActivePowerMethodSettingsUiState
import app.ui.activepower.FeedInLimitState
import app.ui.activepower.SelectionState
import androidx.compose.ui.focus.FocusManager as BottomSheetController

internal class ContinueClickAction(
    private val continueRequest: ActivePowerMethodSettingsUiState,
    private val viewModel: ActivePowerMethodSettingsViewModel
) {
    suspend operator fun invoke() {
        val submittable = viewModel.submittable
        when (val state = continueRequest.contentState) {
            is SelectionState.Data -> {
                when (val uiState = state.selectionContent) {
                    is FeedInLimitState.PercentState -> {
                        // A percent or kilowatt entry that fails validation is not submitted, and
                        // nothing else happens here.
                        if (viewModel.percentValidator.validate(uiState)) submittable.submit()
                    }
                    is FeedInLimitState.KiloWattState -> {
                        if (viewModel.kiloWattValidator.validate(uiState)) submittable.submit()
                    }
                    // Off and ZeroExport are matched as single objects with no entered value to
                    // check, so they submit directly.
                    FeedInLimitState.Off -> {
                        submittable.submit()
                    }
                    FeedInLimitState.ZeroExport -> {
                        submittable.submit()
                    }
                }
            }
            is SelectionState.InitLoading -> {
                // Nothing to submit
            }
            is SelectionState.Empty -> {
                // Nothing to submit
            }
        }
    }
}

internal class ContinueClickListener(
  private val progressState: BottomSheetController,
  private val uiState: ActivePowerMethodSettingsUiState,
  private val callbacks: ActivePowerMethodSettingsClickHandler,
) : () -> Unit {
  override fun invoke() {
    // Passing true forces focus to be cleared even if the focused element would not give it up, so
    // an edited text field loses focus before the click is handled.
    progressState.clearFocus(true)
    val viewModel = callbacks.fragment.viewModel
    viewModel.onContinueClick(uiState)
  }
}
