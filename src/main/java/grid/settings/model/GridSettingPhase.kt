/*
 * Pairs a grid setting phase id with a name that may be absent.
 */
package grid.settings.model

import app.gridsettings.model.GridSettingPhaseId

data class GridSettingPhase constructor(
    val gridSettingPhaseId: GridSettingPhaseId,
    val name: String?,
)
