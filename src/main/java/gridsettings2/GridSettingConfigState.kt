/*
 * Holds the grid setting selection as three ids, each wrapped with its set state, together with
 * the choices the selection can be made from.
 */
package gridsettings2

import de.telnevio.apps.android.universe.cache.UniverseValueState
import app.gridsettings.model.GridSettingCodeId
import app.gridsettings.model.GridSettingPhaseId
import app.gridsettings.model.GridSettingTypeId
import app.gridsettings.model.GridSettingTypesForCode

/**
 * Only the code id always holds a value; the type and phase ids may hold null inside their
 * wrappers.
 */
data class GridSettingConfigState(

    val gridSettingCodeId: UniverseValueState<GridSettingCodeId>,
    val gridSettingTypeId: UniverseValueState<GridSettingTypeId?>,
    val gridSettingPhaseId: UniverseValueState<GridSettingPhaseId?>,

    /**
     * All available grid types for this code.
     */
    val availableGridTypesForCodes: List<GridSettingTypesForCode>,
    val recommendedGridSettingCodeId: GridSettingCodeId?,
    val compatibleGridSettingCodeIds: Set<GridSettingCodeId>,
)
