/*
 * Draws the owner details form from the state's config: a title, a text containing the owner's
 * e-mail, first and last name fields, and a continue button. Each name field has its own validity
 * flag. Edits and continue reach EldeTorSystemOwnerDetailsActions through small function objects.
 * Back is handed to the activity's back dispatcher.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import alvinor.EldeTorSystemOwnerDetailsUiState
import app.donut.ThemedText
import app.ui.theme.AppTheme
import components.ContinueButton
import components.NavigationHeader
import de.telnevio.installer.R
import ownerdetailsactions.EldeTorSystemOwnerDetailsActions
import textfield.SmaTextField

/**
 * The owner details step: the
 * first and last name of an owner the portal does not know yet, who is invited at the e-mail shown.
 */
@Composable
fun EldeTorSystemOwnerDetailsScreen(uiState: EldeTorSystemOwnerDetailsUiState, actions: EldeTorSystemOwnerDetailsActions) {
    val config = uiState.contentState.config
    // Back goes through the platform dispatcher, so the registered back callbacks run. If no owner
    // is provided, the null-safe calls make the button do nothing.
    val back = LocalOnBackPressedDispatcherOwner.current
    Column(Modifier.fillMaxWidth()) {
        NavigationHeader(onBackClick = { back?.onBackPressedDispatcher?.onBackPressed() })
        Column(Modifier.padding(16.dp)) {
            ThemedText(stringResource(R.string.portal_owner_details_title), style = AppTheme.typography.styleTitlePrimary)
            ThemedText(stringResource(R.string.portal_owner_details_text, config.email), style = AppTheme.typography.styleCaptionPrimary)
            // The error text is null while the first name is valid, and the field is marked as an
            // error only when it is invalid. ImeAction.Next shows a next key instead of Done.
            SmaTextField(config.firstName, FirstNameChangedFunction(actions), Modifier.fillMaxWidth(),
                stringResource(R.string.portal_owner_details_first_name),
                stringResource(R.string.portal_owner_details_name_missing).takeUnless { config.isFirstNameValid },
                !config.isFirstNameValid, KeyboardOptions(imeAction = ImeAction.Next), KeyboardActions())
            // The last field uses Done with an empty KeyboardActions, so finishing the keyboard
            // does not press continue.
            SmaTextField(config.lastName, LastNameChangedFunction(actions), Modifier.fillMaxWidth(),
                stringResource(R.string.portal_owner_details_last_name),
                stringResource(R.string.portal_owner_details_name_missing).takeUnless { config.isLastNameValid },
                !config.isLastNameValid, KeyboardOptions(imeAction = ImeAction.Done), KeyboardActions())
            ContinueButton(onClick = ContinueClickFunction(actions))
        }
    }
}
