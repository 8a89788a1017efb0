/*
 * Screen state for the configuration view, pairing the bottom sheet state with the content state
 * that ValidationAction reads.
 */
package app.navigation.args

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationUiContentState

data class UniverseConfigurationUiState(val sheetState: SheetState.SheetStateBase, val contentState: UniverseConfigurationUiContentState )
