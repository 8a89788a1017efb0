/*
 * Compose UI where the installer picks a system owner's role and enters that owner's email. The
 * main screen fills a gradient bottom-sheet layout with a back header, a Continue button, the body
 * and a sheet. The body is shown only when the content state is OwnerData. The sheet shows either
 * an error view with retry and close, or a searchable role picker. Every user action goes to one
 * of two listener interfaces, and the only state held here is the remembered search state. While
 * loading, a progress indicator is drawn over the screen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import components.ContinueButton
import installer.ui.DropDownTextField
import installer.ui.GradientBoxes
import components.NavigationHeader
import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantOwnerRole
import de.telnevio.apps.android.compose.ui.component.bottomsheet.search.BottomSheetSearchState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import norvevex.NorveVexFromState
import ui.progress.ClickableProgressIndicator
import app.composeui.BottomSheetSearchList
import overviewstate.OverviewScreenState
import overviewstate.OverviewScreenState2 as OverviewUiState
import overviewstate.defaultPlantOwnerRole
import overviewstate.labelRes
import overviewlisteners.EldeTorSystemOwnerOverviewScreenListener as SystemOwnerOverviewActions
import overviewlisteners.OwnerSelectionActions
import app.donut.ThemedText as SmaText
import textfield.EmailTextField
import app.ui.theme.AppTheme
import de.telnevio.installer.R

@Composable
fun EldeTorSystemOwnerOverviewScreen(
    uiState: OverviewUiState, contentClickListener: SystemOwnerOverviewActions,
    sheetClickListener: OwnerSelectionActions
) {
    val focusManager = LocalFocusManager.current
    // One focus-clearing lambda is shared by the Continue button, the role dropdown and the
    // keyboard's Done action, so each of them dismisses the email field's focus.
    val clearFocus: () -> Unit = { focusManager.clearFocus() }
    GradientBoxes.bottomSheet(
        header = { NavigationHeader(onBackClick = contentClickListener::onBackPressed) },
        buttons = {
            ContinueButton(
                enabled = uiState.contentUiState is OverviewScreenState.Content,
                onClick = {
                    clearFocus()
                    contentClickListener.onContinueClick()
                }
            )
        },
        sheetState = uiState.sheetState,
        sheetTitle = { null },
        hideSheet = sheetClickListener::onHideSheetClick,
        sheetContent = { sheetState ->
            EldeTorSystemOwnerOverviewBottomSheet(
                sheetState = sheetState,
                contentUiState = uiState.contentUiState,
                sheetClickListener = sheetClickListener
            )
        },
        content = {
            Header()
            when (val contentUiState = uiState.contentUiState) {
                is OverviewScreenState.OwnerData -> DataContent(
                    ownerData = contentUiState,
                    actions = contentClickListener,
                    clearFocus = clearFocus
                )

                else -> {
                    // no content for errorstate needed, errors will be handled in sheet
                }
            }
        }
    )
    // This is composed after the scaffold so that it sits above it while loading.
    if (uiState.contentUiState is OverviewScreenState.Loading) {
        ClickableProgressIndicator()
    }
}

@Composable
fun Header() {
    // Modifier.padding() with no arguments adds zero padding, so the title spans the full width
    // unpadded.
    SmaText(
        stringResource(id = R.string.screen_business_pelridor_systemowner_title),
        style = AppTheme.typographyLocal.current.styleTitlePrimary,
        modifier = Modifier.padding().fillMaxWidth()
    )
    SmaText(
        stringResource(id = R.string.screen_business_pelridor_systemowner_text),
        style = AppTheme.typographyLocal.current.styleCaptionPrimary,
        modifier = Modifier.padding(top = AppTheme.dimensionsLocal.current.largePadding).fillMaxWidth()
    )
}

@Composable
fun EldeTorSystemOwnerOverviewBottomSheet(
    sheetState: SheetState.OwnerSheetState,
    contentUiState: OverviewScreenState,
    sheetClickListener: OwnerSelectionActions
) = when (sheetState) {
    is SheetState.OwnerSheetState.OwnerErrorSheetState -> NorveVexFromState(
        norveVexState = sheetState,
        onRetry = sheetClickListener::onSetSystemOwnerRetryClick,
        onClose = sheetClickListener::onHideSheetClick
    )

    is SheetState.OwnerSheetState.OwnerSelectedSheetState -> showOwnerRoleSelection(
        selectedRole = if (contentUiState is OverviewScreenState.Content) {
            contentUiState.selectedOwner.role
        } else {
            defaultPlantOwnerRole
        },
        onRoleSelected = sheetClickListener::onOwnerSelected
    )
}

@Composable
fun DataContent(
    ownerData: OverviewScreenState.OwnerData,
    actions: SystemOwnerOverviewActions,
    clearFocus: () -> Unit
) {
    // The form is a heading, then the role dropdown, then the email field.
    SmaText(
        stringResource(id = R.string.screen_business_pelridor_systemowner_selection_title),
        style = AppTheme.typographyLocal.current.styleBodyPrimary,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimensionsLocal.current.largeSpacing)
    )
    ActionButton(
        ownerData = ownerData,
        actions = actions,
        onClick = clearFocus
    )
    val emailErrorText = stringResource(id = R.string.screen_business_pelridor_systemowner_email_input_filed_helper_text)
    // A null message means no error. The helper text appears only when the owner's email is marked
    // invalid.
    val emailError = if (ownerData.selectedOwner.isEmailValid) null else emailErrorText
    EmailTextField(
        value = ownerData.selectedOwner.email,
        onValueChanged = actions::onEmailChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimensionsLocal.current.cornerRadius)
            .onFocusChanged { actions.onEmailFocusChanged(it.isFocused) },
        hint = stringResource(id = R.string.screen_business_pelridor_systemowner_email_input_filed_hint_text),
        hasError = emailError != null,
        errorMessage = emailError,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { clearFocus() }),
    )
}

@Composable
fun ActionButton(
    ownerData: OverviewScreenState.OwnerData,
    actions: SystemOwnerOverviewActions,
    onClick: () -> Unit
) {
    // The field shows the label of the currently selected role.
    DropDownTextField(
        value = stringResource(
            id = ownerData.selectedOwner.role.labelRes
        ),
        modifier =
        Modifier
            .padding(top = AppTheme.dimensionsLocal.current.cornerRadius)
            .fillMaxWidth(),
        hint = stringResource(id = R.string.common_business_textfields_roledropdown_text),
        onDropDownClick = {
            onClick()
            actions.onOwnerSelected(ownerData.selectedOwner.role)
        },
    )
}

@Composable
fun showOwnerRoleSelection(
    selectedRole: PlantOwnerRole,
    onRoleSelected: (PlantOwnerRole) -> Unit
) {

    // Each PlantOwnerRole entry, in declaration order, becomes a pair of its localized label and
    // the role itself.
    val items = PlantOwnerRole.entries.map { stringResource(id = it.labelRes) to it }

    BottomSheetSearchList(
        list = items,
        state = remember { BottomSheetSearchState("") },
        headerContent = {},
        searchLabel = stringResource(id = selectedRole.labelRes),
        onSelect = remember { { it.second } },
        onSearch = remember { { it.first } },
        onConfirm = { onRoleSelected(it.second) },
        modifier = Modifier.padding(bottom = AppTheme.dimensionsLocal.current.cornerRadius)
    )
}
