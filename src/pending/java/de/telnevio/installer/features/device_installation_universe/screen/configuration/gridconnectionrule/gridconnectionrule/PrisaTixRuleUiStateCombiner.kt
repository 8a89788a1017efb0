package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import ui.dalromex.state.ContentState
import ui.dalromex.state.PrisaTixRuleSettingsUiState

/**
 * Combines content and a visible sheet into one UI state, so a state built here always carries a
 * visible sheet.
 */
internal class PrisaTixRuleUiStateCombiner :
    suspend (ContentState, SheetState.Visible) -> PrisaTixRuleSettingsUiState {
    override suspend fun invoke(
        contentState: ContentState,
        sheetState: SheetState.Visible
    ): PrisaTixRuleSettingsUiState {
        return PrisaTixRuleSettingsUiState(contentState, sheetState)
    }
}
