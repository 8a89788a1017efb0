/*
 * Builds the registration screen where the installer enters a system name, picks a location for
 * the plant and sets two consent checkboxes. A bottom sheet shows location permission information.
 * The entry composable takes one UI state and two listeners and hands slices of the state to
 * private section composables. Those sections only render values and forward every edit, focus
 * change or tap to the content listener; none of them holds state, so the UI changes only when the
 * caller supplies a new state. One focus manager is resolved at the top and shared with the body
 * and the footer so both can clear the same focus.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.portal.screen.SystemNameLocationLayoutContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import checkbox.Checkbox
import de.telnevio.apps.android.compose.ui.component.header.SmaHeaderDesign
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import header.SmaHeaderText
import app.norvevex.NorveVex
import norvevex.resolveStateTexts
import scaffold.SmaScreenContainer
import spacer.SmallVerticalSpacer
import app.donut.ThemedText as SmaText
import textfield.SmaTextField
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTypography
import topbar.SmaTopAppBar
import valletix.EldeTorSystemNameLocationContentUiState
import valletix.EldeTorSystemNameLocationUiState

/**
 * Wires the shared screen container: the top bar's back arrow, the header, the body, the footer
 * and the sheet. The sheet's visibility and content come from uiState.sheetState.
 */
@Composable
internal fun EldeTorSystemNameLocationScreen(
    uiState: EldeTorSystemNameLocationUiState,
    contentClickListener: EldeTorSystemNameLocationContentClickListener,
    sheetClickListener: EldeTorSystemNameLocationSheetClickListener,
) {
    // Resolved once in composition and passed down as a value, because the callbacks that clear
    // focus run outside composition and cannot read the local there.
    val focusManager = LocalFocusManager.current
    SmaScreenContainer(
        topBar = { SmaTopAppBar(onNavigationClick = contentClickListener::onBackClick) },
        headerContent = { EldeTorSystemNameLocationHeader() },
        sheetState = uiState.sheetState,
        onHideSheet = sheetClickListener::onHideBottomSheetClick,
        sheetContent = { sheetState ->
            if (sheetState is SheetState.SystemNameLocation) {
                // The container passes its sheet state in its general type, so this check matters.
                // Any other SheetState subtype leaves the sheet body empty.
                EldeTorSystemNameLocationBottomSheet(sheetState, sheetClickListener)
            }
        },
        bodyContent = {
            EldeTorSystemNameLocationContent(
                contentState = uiState.contentState,
                contentClickListener = contentClickListener,
                focusManager = focusManager,
            )
        },
        footerContent = { SystemNameLocationLayoutContent(focusManager, uiState, contentClickListener).invoke(currentComposer, 0) },
    )
}

/**
 * The title, then a small gap, then a secondary-style description; all of it is static text.
 */
@Composable
private fun EldeTorSystemNameLocationHeader() {
    SmaText(
        text = stringResource(R.string.PORTAL_REGISTRATION_SCREEN_TITLE),
        style = LocalTypography.current.headline,
    )
    LocalDimensions.current.SmallVerticalSpacer(Modifier)
    SmaText(
        text = stringResource(R.string.PORTAL_REGISTRATION_SCREEN_DESCRIPTION),
        style = LocalTypography.current.bodySecondary,
    )
}

@Composable
private fun EldeTorSystemNameLocationContent(
    contentState: EldeTorSystemNameLocationContentUiState,
    contentClickListener: EldeTorSystemNameLocationContentClickListener,
    focusManager: FocusManager,
) {
    // The order is fixed: the name and location block first, then the optional automatic-update
    // toggle, then the service-access checkbox.
    Column {
        EldeTorSystemNameLocation(contentState, contentClickListener, focusManager)
        ToggleSection(contentState, contentClickListener)
        EldeTorSection(contentState, contentClickListener)
    }
}

@Composable
internal fun EldeTorSection(
    contentState: EldeTorSystemNameLocationContentUiState,
    contentClickListener: EldeTorSystemNameLocationContentClickListener,
) {
    // The checkbox shows contentState.allowServiceAccess and only reports the requested value
    // through onToggleFlag. It appears toggled only after the listener's change comes back in a
    // new state.
    Spacer(modifier = Modifier.height(LocalDimensions.current.spacingMedium))
    Column {
        SmaText(
            text = stringResource(R.string.PORTAL_REGISTRATION_SCREEN_ENABLE_PORTAL_REGISTRATION_DESCRIPTION),
            style = LocalTypography.current.bodyPrimary,
        )
        LocalDimensions.current.SmallVerticalSpacer(Modifier)
        Checkbox(
            text = stringResource(R.string.PORTAL_REGISTRATION_SCREEN_ENABLE_PORTAL_REGISTRATION_CHECKBOX),
            checked = contentState.allowServiceAccess,
            onCheckedChange = { contentClickListener.onToggleFlag(it) },
        )
    }
}

@Composable
private fun ToggleSection(
    contentState: EldeTorSystemNameLocationContentUiState,
    contentClickListener: EldeTorSystemNameLocationContentClickListener,
) {
    // A null value hides the whole section, spacer included, because the return happens before
    // anything is emitted. True or false shows the checkbox with that value.
    val allowAutomaticUpdate = contentState.allowAutomaticUpdate ?: return

    Spacer(modifier = Modifier.height(LocalDimensions.current.spacingMedium))
    SmaText(
        text = stringResource(R.string.PORTAL_REGISTRATION_SCREEN_AUTOMATIC_UPDATE),
        style = LocalTypography.current.bodyPrimary,
    )
    LocalDimensions.current.SmallVerticalSpacer(Modifier)
    // Sends the new checked value rather than a toggle signal, so the listener can store it
    // directly.
    Checkbox(
        text = stringResource(R.string.PORTAL_REGISTRATION_SCREEN_ALLOW_AUTOMATIC_UPDATE),
        checked = allowAutomaticUpdate,
        onCheckedChange = { contentClickListener.onToggleAutomaticUpdates(it) },
    )
}

@Composable
private fun EldeTorSystemNameLocation(
    contentState: EldeTorSystemNameLocationContentUiState,
    contentClickListener: EldeTorSystemNameLocationContentClickListener,
    focusManager: FocusManager,
) {
    Spacer(modifier = Modifier.height(LocalDimensions.current.spacingMedium))
    Column {
        SmaText(
            text = stringResource(R.string.PORTAL_REGISTRATION_SCREEN_SYSTEM_NAME_AND_LOCATION_DESCRIPTION),
            style = LocalTypography.current.bodyPrimary,
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.spacingMedium))
        // The field is controlled: it shows contentState.systemName and changes only when
        // onSystemNameChange leads to a new state. On each focus change, the focus callback
        // reports the focus flag together with the name captured in this composition.
        SmaTextField(
            value = contentState.systemName,
            onValueChange = contentClickListener::onSystemNameChange,
            modifier = Modifier.onFocusChanged { focusState ->
                contentClickListener.onSystemNameFocusChanged(focusState.isFocused, contentState.systemName)
            },
            label = stringResource(R.string.PORTAL_REGISTRATION_SCREEN_SYSTEM_NAME_LABEL),
            supportingText = if (contentState.hasSystemNameError) {
                // The error text and the red error styling both come from hasSystemNameError, so
                // they always appear or disappear together.
                stringResource(R.string.VALIDATION_ERROR_SYSTEM_NAME)
            } else {
                // Null supporting text leaves no message under the field when the name is valid.
                null
            },
            isError = contentState.hasSystemNameError,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.spacingMedium))

        // Copied to a local so the null check below smart-casts it, letting the address fields be
        // read without null handling.
        val location = contentState.locationData
        SmaHeaderText(
            headerDesign = SmaHeaderDesign.Plant,
            modifier = Modifier.fillMaxWidth(),
            subtitle = stringResource(R.string.PORTAL_REGISTRATION_SCREEN_ASSIGN_PLANT_TO_LOCATION),
            text = if (location == null) {
                // With no location chosen, the header shows the instruction to assign one instead
                // of an address.
                stringResource(R.string.PORTAL_REGISTRATION_SCREEN_ASSIGN_PLANT_TO_LOCATION_INSTRUCTION)
            } else {
                // "<streetNumber> <street>, <city> <zip>, <country>", leaving out empty parts
                buildString {
                    // The street part needs a non-empty street; a house number alone is dropped.
                    // Example: number "12", street "Main" gives "12 Main, ". An empty number with
                    // street "Main" gives "Main, ".
                    if (location.streetNumber.isEmpty() && location.street.isNotEmpty()) {
                        append(location.street)
                        append(", ")
                    } else if (location.streetNumber.isNotEmpty() && location.street.isNotEmpty()) {
                        append("${location.streetNumber} ${location.street}")
                        append(", ")
                    }
                    // The city part needs a non-empty city; a zip alone is dropped. The comma is
                    // added only if a country follows. Example: city "Berlin", zip "10115",
                    // country "DE" gives "Berlin 10115, DE". City "Berlin" with an empty zip and
                    // empty country gives "Berlin".
                    if (location.city.isNotEmpty() && location.zip.isEmpty()) {
                        append(location.city)
                        if (location.country.isNotEmpty()) {
                            append(", ")
                        }
                    } else if (location.city.isNotEmpty() && location.zip.isNotEmpty()) {
                        append("${location.city} ${location.zip}")
                        if (location.country.isNotEmpty()) {
                            append(", ")
                        }
                    }
                    // The country is always last and has no trailing separator.
                    if (location.country.isNotEmpty()) {
                        append(location.country)
                    }
                }
            },
            painter = painterResource(R.drawable.img_header_plant),
            onClick = contentClickListener::onChooseLocationClick,
        )
    }
}

/**
 * Picks the sheet body by SheetState.SystemNameLocation subtype. Only the location sheet is
 * handled here.
 */
@Composable
internal fun EldeTorSystemNameLocationBottomSheet(
    sheetState: SheetState.SystemNameLocation,
    sheetClickListener: EldeTorSystemNameLocationSheetClickListener,
) {
    when (sheetState) {
        is SheetState.SystemNameLocation.LocationBottomSheetState -> {
            // Takes the texts the state resolves by default and then replaces the title and the
            // primary label. Setting the secondary label to null removes the second button.
            val texts = sheetState.resolveStateTexts().copy(
                titleRes = R.string.PORTAL_REGISTRATION_SCREEN_BOTTOM_SHEET_LOCATION_PERMISSION_TITLE,
                primaryButtonRes = R.string.COMMON_BUTTON_OK,
                secondaryButtonRes = null,
            )
            // The OK button only hides the sheet. The secondary handler is a no-op to match the
            // removed second button.
            NorveVex(
                state = sheetState,
                onPrimaryClicked = sheetClickListener::onHideBottomSheetClick,
                onSecondaryClicked = {},
                texts = texts,
            )
        }
    }
}
