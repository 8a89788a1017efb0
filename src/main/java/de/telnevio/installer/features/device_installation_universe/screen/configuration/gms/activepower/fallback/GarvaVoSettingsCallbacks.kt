/*
 * Routes screen events to the view model held by the fragment: going back, dismissing the owner
 * selection sheet, and editing and checking the fallback values. Text edits and focus changes
 * rewrite the SetFallback state in mode1Holder's flow and clear the matching error flag.
 * onUiStateChanged parses both values, checks them against their bounds, writes both error flags
 * and submits only when both pass. KeepValues and Empty selections submit without any checks.
 * Every update casts the held state to SetFallback, so it throws ClassCastException when another
 * state is held.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import garvavo.GarvaVoSettingsUiState
import garvavo.GarvaVoSettingsContentUiState
import androidx.compose.ui.focus.FocusState
import garvavo.FallbackSelectionContentState
import kotlinx.coroutines.flow.update
import lifecycle.ScreenCallbacks
import kotlin.text.toIntOrNull

class GarvaVoSettingsCallbacks(val fragment: GarvaVoSettingsFragment) : ScreenCallbacks {
    /**
     * Despite the lifecycle name, each call asks the navigator to go back.
     */
    override fun onStart() = fragment.viewModel.value.navigator.navigateBack()
    override fun onStop() = fragment.viewModel.value.sheetStateHandler.updateSheetState(SheetState.OwnerSelectionSheetState.Dismissed)
    /**
     * Stores the timeout text exactly as typed and hides its error; the text is checked only in
     * onUiStateChanged.
     */
    override fun onError(timeoutInSeconds: String) {
        val value = fragment.viewModel.value
        value.mode1Holder.flow.update { mode ->
            (mode as FallbackSelectionContentState.SetFallback).copy(
                timeoutInSeconds = timeoutInSeconds,
                showTimeoutError = false,
            )
        }
    }

    /**
     * Stores the maximum value text exactly as typed and hides its error; the text is checked only
     * in onUiStateChanged.
     */
    override fun onMessage(maxValueInPercent: String) {
        val value = fragment.viewModel.value
        value.mode1Holder.flow.update { mode ->
            (mode as FallbackSelectionContentState.SetFallback).copy(
                maxValueInPercent = maxValueInPercent,
                showMaxValueError = false,
            )
        }
    }

    fun onUiStateChanged(currentUiState: GarvaVoSettingsUiState) {
        val value = fragment.viewModel.value
        when (val selection = currentUiState.contentState.selectionContentState) {
            is FallbackSelectionContentState.KeepValues,
            is FallbackSelectionContentState.Empty,
            -> {
                // These states hold no entered values, so submission happens at once.
                value.submittable.submit()
            }

            is FallbackSelectionContentState.SetFallback -> {
                // Both entered values must parse and lie within their ranges before submitting
                val fallbackStateHolder = value.mode1Holder
                // toIntOrNull gives null for blank or non-integer text such as "" or "12.5", which
                // counts as invalid. Both bounds are inclusive: with a minimum of 0 and a maximum
                // of 100, "100" passes and "101" fails.
                val maxValue = selection.maxValueInPercent.toIntOrNull()
                val maxValueValid =
                    maxValue != null &&
                        maxValue <= selection.maxValueInPercentMax &&
                        selection.maxValueInPercentMin <= maxValue
                // Same inclusive check as the maximum value: with bounds 10 and 60, "10" and "60"
                // pass and "61" fails.
                val timeout = selection.timeoutInSeconds.toIntOrNull()
                val timeoutValid =
                    if (timeout == null) {
                        false
                    } else {
                        selection.timeoutInSecondsMax >= timeout &&
                            selection.timeoutInSecondsMin <=
                            timeout
                    }
                // Both flags are rewritten on each check, so a value that has become valid gets
                // its error cleared.
                fallbackStateHolder.flow.update {
                    (it as FallbackSelectionContentState.SetFallback).copy(
                        showMaxValueError = !maxValueValid,
                        showTimeoutError = !timeoutValid,
                    )
                }
                // If either value fails, nothing is submitted and the error flags written above
                // stay shown.
                if (maxValueValid && timeoutValid) value.submittable.submit()
            }
        }
    }

    /**
     * Opens the mode selection with the shown mode and the device's modes.
     */
    fun onMethodSelectionClick(uiState: GarvaVoSettingsContentUiState) {
        val value = fragment.viewModel.value
        value.sheetHandler.show(SheetState.Content.ModeSelection(uiState.selectedMode, value.availableEnrichedModes))
    }

    /** Focusing the maximum value hides its error. */
    fun onFallbackMaxValueFocusChanged(focusState: FocusState) {
        // Only gaining focus does anything; losing focus leaves the error flag as it was.
        if (focusState.isFocused) {
            fragment.viewModel.value.mode1Holder.flow.update {
                (it as FallbackSelectionContentState.SetFallback).copy(showMaxValueError = false)
            }
        }
    }

    /** Focusing the timeout hides its error. */
    fun onFallbackTimeoutFocusChanged(focusState: FocusState) {
        // Only gaining focus does anything; losing focus leaves the error flag as it was.
        if (focusState.isFocused) {
            fragment.viewModel.value.mode1Holder.flow.update {
                (it as FallbackSelectionContentState.SetFallback).copy(showTimeoutError = false)
            }
        }
    }
}
