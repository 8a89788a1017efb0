/*
 * Builds the preparation screen from PreparationScreenBlock, which gets the top bar, the sheet
 * state, a close handler and content lambdas. EldeTorPreparationSheetActions serves the top bar's
 * back and show-sheet clicks. EldeTorPreparationActions serves every click inside the sheet. The
 * sheet's texts and callbacks are chosen from the SheetStateContent variant it is handed.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.preparation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import components.PreparationScreenBlock
import components.TopBarBlock
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.norvevex.NorveVex
import de.telnevio.installer.features.device_installation_universe.R
import app.loadstate.EldeTorPreparationUiState

@Composable
fun EldeTorPreparationTopBar(
	actions: EldeTorPreparationSheetActions,
) {
	// The close icon calls onShowSheetClick, so tapping it opens a sheet rather than leaving the
	// screen.
	TopBarBlock(
		onBackClick = actions::onBackClick,
		onCloseClick = actions::onShowSheetClick,
		title = stringResource(R.string.portal_registration_preparation_title)
	)
}

@Composable
@Suppress("LongMethod")
fun EldeTorPreparationScreen(
	uiState: EldeTorPreparationUiState,
	contentClickListener: EldeTorPreparationSheetActions,
	sheetClickListener: EldeTorPreparationActions,
) {
	// The top bar uses contentClickListener, while the sheet's close handler and its content use
	// sheetClickListener. The sheetContent lambda passes on whatever SheetStateContent the block
	// gives it. The main content is drawn from the whole uiState.
	PreparationScreenBlock(
		topBarBlock = { EldeTorPreparationTopBar(contentClickListener) },
		sheetState = uiState.sheetState,
		sheetClickListener = sheetClickListener::onCloseSheetClick,
		sheetContent = { sheetContent ->
			EldeTorPreparationBottomSheetContent(
				sheetState = sheetContent,
				actions = sheetClickListener
			)
		},
		screenContent = { PreparationScreenContent(uiState) }
	)
}

@Composable
fun EldeTorPreparationBottomSheetContent(
	sheetState: SheetState.SheetStateContent,
	actions: EldeTorPreparationActions
) {
	// The check's failures (Error, and the ConnectionError and Default sheets the view model sets)
	// show the pre-registration wording with a retry; Info sets every text explicitly.
	when (sheetState) {
		is SheetState.SheetStateContent.Error, SheetState.SheetStateContent.ConnectionError, SheetState.SheetStateContent.Default -> {
			// Retry calls onRetryPreRegistrationCheckClick. Close calls onCloseSheetClick, the
			// same handler PreparationScreenBlock gets for closing the sheet.
			NorveVex(
				state = sheetState,
				title = stringResource(R.string.portal_registration_preparation_pre_registration_error_title),
				message = stringResource(R.string.portal_registration_preparation_pre_registration_error_description),
				primaryText = stringResource(R.string.portal_registration_retry),
				onPrimaryClick = actions::onRetryPreRegistrationCheckClick,
				secondaryText = stringResource(R.string.portal_registration_close),
				onSecondaryClick = actions::onCloseSheetClick
			)
		}
		is SheetState.SheetStateContent.Info -> {
			// The primary action returns to the portal by navigating back; the secondary action
			// navigates back.
			NorveVex(
				state = sheetState,
				title = stringResource(R.string.portal_registration_preparation_device_not_in_plant_info_title),
				message = stringResource(R.string.portal_registration_preparation_device_not_in_plant_info_description),
				primaryText = stringResource(R.string.common_return_to_portal),
				secondaryText = stringResource(R.string.common_cancel),
				onPrimaryClick = actions::onBackClick,
				onSecondaryClick = actions::onBackClick,
			)
		}
	}
}
