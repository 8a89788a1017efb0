/*
 * Immutable content state for the reactive power meta settings: the selected meta mode or null, a
 * set-loading flag, the power factor selection state and a device-only hint flag.
 */
package reactivepower.settings

import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode
import app.powerfactor2.PowerFactorMode

data class ReactivePowerMetaSettingsContentUiState(
    val selectedMode: EnrichedReactivePowerMode.Meta?,
    val isSetLoading: Boolean,
    val selectionContentState: PowerFactorMode,
    val showDeviceOnlyUserHint: Boolean
)
