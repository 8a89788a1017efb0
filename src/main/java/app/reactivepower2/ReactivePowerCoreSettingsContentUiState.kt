/*
 * Holds the reactive-power core settings content: an optional selected core mode, a flag for a set
 * request in progress, and the power-factor mode selection.
 */
package app.reactivepower2

import app.powerfactor2.PowerFactorMode

import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode

data class ReactivePowerCoreSettingsContentUiState(
    val selectedMode: EnrichedReactivePowerMode.Core?,
    val isSetLoading: Boolean,
    val selectionContentState: PowerFactorMode
)
