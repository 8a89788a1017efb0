package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.preparation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import components.PreparationScreenBlock
import components.TopBarBlock
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.norvevex.NorveVex
import norvevex.NorveVexFromState
import norvevex.resolveStateTexts
import app.loadstate.EldeTorPreparationUiState

@Composable
fun EldeTorPreparationTopBar(
	actions: EldeTorPreparationSheetActions,
) {
	TopBarBlock(
		onBackClick = actions::onBackClick,
		onCloseClick = actions::onCloseClick,
		title = stringResource(2132017665)
	)
}

@Composable
@Suppress("LongMethod")
fun EldeTorPreparationScreen(
	uiState: EldeTorPreparationUiState,
	contentClickListener: EldeTorPreparationSheetActions,
	sheetClickListener: EldeTorPreparationActions,
) {
	// Top bar back and close go through the sheet-actions type; hiding the sheet and all sheet
	// buttons go through the screen-actions type.
	PreparationScreenBlock(
		topBarBlock = { EldeTorPreparationTopBar(contentClickListener) },
		sheetState = uiState.sheetState,
		sheetClickListener = sheetClickListener::onHideSheetClick,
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
	// Error reuses the resolved state texts but overrides title and description with
	// pre-registration wording; Info sets every text explicitly.
	when (sheetState) {
		is SheetState.SheetStateContent.Error -> {
			// The cast assumes every Error content is also a MessageState; otherwise this throws
			// ClassCastException.
			NorveVexFromState(
				state = sheetState,
				resolvedTexts = (sheetState as SheetState.MessageState).resolveStateTexts().copy(
					titleResId = R.string.portal_registration_preparation_pre_registration_error_title,
					descriptionResId = R.string.portal_registration_preparation_pre_registration_error_description
				),
				onRetryClick = actions::onRetryPreRegistrationCheckClick,
				onCloseClick = actions::onClosePreRegistrationCheckClick
			)
		}
		is SheetState.SheetStateContent.Info -> {
			// The primary action retries the pre-registration check, the same handler as Error's
			// retry; the secondary action navigates back.
			NorveVex(
				state = sheetState,
				title = stringResource(R.string.portal_registration_preparation_device_not_in_plant_info_title),
				description = stringResource(R.string.portal_registration_preparation_device_not_in_plant_info_description),
				secondCta = stringResource(R.string.common_return_to_portal),
				secondaryCta = stringResource(R.string.common_cancel),
				onPrimaryCta = actions::onRetryPreRegistrationCheckClick,
				onSecondaryCta = actions::onBackClick,
			)
		}
	}
}
