/*
 * Pairs a ContentState with a SheetState.SheetStateBase, so both are held together in one
 * immutable value.
 */
package ui.dalromex.state

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

data class PrisaTixRuleSettingsUiState(
    val contentState: ContentState,
    val sheetState: SheetState.SheetStateBase
)
