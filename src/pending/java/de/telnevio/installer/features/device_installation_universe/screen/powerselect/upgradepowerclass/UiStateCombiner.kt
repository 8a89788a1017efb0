package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import app.norleto.NorleToClassContentState
import app.norleto.NorleToClassUiState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

class UiStateCombiner {
	/**
	 * The flag is accepted to fit the combine signature but has no effect on the result.
	 */
	suspend operator fun invoke(
		contentState: NorleToClassContentState,
		sheetState: SheetState.SheetStateBase,
		flag: Boolean,
	): NorleToClassUiState {
		return NorleToClassUiState(contentState, sheetState)
	}
}
