/*
 * Settings screen content: the selected mode (or null), set-loading flag, fallback section state
 * and sub-device flag.
 */
package garvavo

import de.telnevio.domain.device_installation_universe.entity.gms.activepower.fallback.EnrichedGarvaVoMode

data class GarvaVoSettingsContentUiState(
    val selectedMode: EnrichedGarvaVoMode?,
    val isSetLoading: Boolean,
    val selectionContentState: FallbackSelectionContentState,
    val isSubDevice: Boolean,
)
