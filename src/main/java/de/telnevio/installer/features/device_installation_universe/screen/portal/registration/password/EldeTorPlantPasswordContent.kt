/*
 * Renders the plant password step of portal registration: a ScreenContainer with top bar, bottom
 * bar and form, plus a bottom sheet driven by the view model's sheet state. Sheet actions go to
 * the sheet listener and screen actions go to the content listener. A progress indicator is added
 * while the state is submittable.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import container.ScreenContainer
import de.telnevio.installer.R
import passwordscreen.PlantPasswordSheetClickListener
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.donut.ThemedText as SmaText
import norvevex.NorveVexFromState
import ui.progress.ClickableProgressIndicator
import app.ui.theme.AppTheme
import uistate.ViewModelCallbacks

@Composable
fun EldeTorPlantPasswordBottomSheet(
    sheetState: SheetState.PlantPasswordSheet,
    sheetClickListener: PlantPasswordSheetClickListener,
) = when (sheetState) {
    is SheetState.PlantPasswordSheet.PreRegistrationFailedWarning -> NorveVexFromState(
        sheetState = sheetState,
        onDone = sheetClickListener::onPreRegistrationFailedWarningSheetRetryClick,
        onCancel = sheetClickListener::onHideSheetClick
    )
}

@Composable
fun PreRegistrationFailedWarningText() {
    SmaText(
        text = stringResource(id = R.string.portal_registration_plant_password_warning_title),
        style = AppTheme.textStyles.styleCaptionPrimary,
    )
    SmaText(
        text = stringResource(id = R.string.portal_registration_plant_password_warning_description),
        modifier = Modifier
            .padding(top = AppTheme.dimensions.mediumSpacing),
        style = AppTheme.textStyles.styleBodyPrimary
    )
}

@Composable
fun EldeTorPlantPasswordScreen(
    uiState: ViewModelCallbacks,
    contentClickListener: PlantPasswordClickListener,
    sheetClickListener: PlantPasswordSheetClickListener
) {
    // Read once here and passed to both the bottom bar and the form, so either one can clear the
    // same focus.
    val focusManager = LocalFocusManager.current

    ScreenContainer(
        topBar = { PlantPasswordTopBar(contentClickListener) },
        bottomBar = { PlantPasswordBottomBar(uiState, focusManager, contentClickListener) },
        sheetState = uiState.sheetState,
        onSheetHidden = sheetClickListener::onHideSheetClick,
        sheetContent = { sheetState -> EldeTorPlantPasswordBottomSheet(sheetState, sheetClickListener) },
        content = {
            PlantPasswordScreenContent(uiState, focusManager, contentClickListener)
        }
    )

    // Emitted after the container, so it comes later in composition than the screen, and it is
    // present only while submittable is true.
    if (uiState.state.submittable) {
        ClickableProgressIndicator()
    }
}
