/*
 * Draws the active power step from EldeTorActivePowerUiState. The current SelectionContent decides
 * the body, and field edits go to PortalRegistrationActivePowerActions. Plant creation starts
 * through EldeTorActivePowerListener.onNextClick, both from the footer and from the failure
 * sheet's retry, so both paths run the same call. The top bar's close and the sheet's secondary
 * button go to the actions. Dismissing the sheet by gesture goes to the listener's
 * onSheetDismissed.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower

import activepower.EldeTorActivePowerListener
import activepower.EldeTorActivePowerUiState
import activepower.SelectionContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.donut.ThemedText as SmaText
import app.norvevex.NorveVex
import app.ui.button.ButtonStyleFactory
import app.ui.theme.LocalTypography
import components.Button
import contract.PortalRegistrationActivePowerActions
import de.telnevio.installer.R
import scaffold.SmaScreenContainer
import textfield.SmaTextField
import topbar.SmaTopAppBar

/**
 * The active power step (EldeTorActivePowerFragment's): the feed-in limit
 * kept (off, zero export, a percentage of the maximum DC power input or a value in kW, the last two
 * as fields); "Next" creates the plant; a failed creation shows the error sheet (retry or close).
 */
@Composable
internal fun ActivePowerScreen(
    state: EldeTorActivePowerUiState,
    actions: PortalRegistrationActivePowerActions,
    listener: EldeTorActivePowerListener,
) {
    // One keyboard setup is shared by both input fields: a decimal keypad with Done. The fields
    // are given an empty KeyboardActions, so pressing Done never calls onNextClick.
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done)
    // The sheet content is the same failure sheet for whatever sheetState is set. Its primary
    // button calls onNextClick again, so a retry repeats the creation through the listener exactly
    // as the footer does.
    SmaScreenContainer(
        topBar = { SmaTopAppBar(onNavigationClick = actions::onCloseClick) },
        headerContent = { SmaText(text = stringResource(R.string.portal_active_power_title), style = LocalTypography.current.headline) },
        sheetState = state.sheetState,
        onHideSheet = listener::onSheetDismissed,
        sheetContent = {
            NorveVex(
                state = state.sheetState,
                title = stringResource(R.string.portal_active_power_failed_title),
                message = stringResource(R.string.portal_active_power_failed_message),
                primaryText = stringResource(R.string.portal_active_power_retry),
                onPrimaryClick = listener::onNextClick,
                secondaryText = stringResource(R.string.portal_active_power_close),
                onSecondaryClick = actions::onSheetDismiss,
            )
        },
        bodyContent = {
            Column {
                // The when covers all four selections. Off and ZeroExport need no value and only
                // show a caption. Percent and MaxValue show an editable field whose error mark
                // comes from the state's own hasValidationErrors. Both labels format
                // dcPowerInputMaxKwp into their text, so the maximum DC power input is shown
                // beside the value being typed.
                when (val content = state.contentState.selectionContent) {
                    SelectionContent.Off -> SmaText(text = stringResource(R.string.portal_active_power_off), style = LocalTypography.current.bodySecondary)
                    SelectionContent.ZeroExport -> SmaText(text = stringResource(R.string.portal_active_power_zero_export), style = LocalTypography.current.bodySecondary)
                    is SelectionContent.Percent -> SmaTextField(
                        value = content.percentValue,
                        onValueChange = actions::onPercentChanged,
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(R.string.portal_active_power_percent, content.dcPowerInputMaxKwp),
                        supportingText = content.relativeValue,
                        isError = content.hasValidationErrors,
                        keyboardOptions = keyboardOptions,
                        keyboardActions = KeyboardActions(),
                    )
                    is SelectionContent.MaxValue -> SmaTextField(
                        value = content.kwValue,
                        onValueChange = actions::onMaxValueChanged,
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(R.string.portal_active_power_max_value, content.dcPowerInputMaxKwp),
                        supportingText = null,
                        isError = content.hasValidationErrors,
                        keyboardOptions = keyboardOptions,
                        keyboardActions = KeyboardActions(),
                    )
                }
            }
        },
        footerContent = {
            Button(ButtonStyleFactory().primary(), stringResource(R.string.portal_active_power_next), Modifier.fillMaxWidth()) {
                // Taps are dropped while isSetLoading is true, so the footer cannot start a second
                // creation during a running one. The sheet's retry has no such check.
                if (!state.contentState.isSetLoading) listener.onNextClick()
            }
        },
    )
}
