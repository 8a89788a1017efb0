/*
 * Maps a raw grid setting config into the UI config state, pairing each id with the set state the
 * caller supplies, for example GridSettingConfigSetStates.DEFAULT.
 */
package gridsettings2

import de.telnevio.apps.android.universe.cache.UniverseValueState
import app.gridsettings.model.GridSettingCodeId
import app.gridsettings.model.GridSettingConfig
import app.gridsettings.model.GridSettingPhaseId
import app.gridsettings.model.GridSettingTypeId

internal fun GridSettingConfig.toConfigState(setStates: GridSettingConfigSetStates): GridSettingConfigState {
    // A null raw type id stays null inside the wrapper instead of being turned into a
    // GridSettingTypeId.
    val gridSettingTypeId = UniverseValueState(
        value = gridSettingTypeId?.let { GridSettingTypeId(id = it) },
        setState = setStates.gridSettingTypeIdSetState
    )

    // The code id is always present, so it is wrapped unconditionally.
    val gridSettingCodeId = UniverseValueState(
        value = GridSettingCodeId(id = gridSettingCodeId),
        setState = setStates.gridSettingCodeIdSetState
    )

    val gridSettingPhaseId = UniverseValueState(
        value = gridSettingPhaseId?.let { GridSettingPhaseId(id = it) },
        setState = setStates.gridSettingPhaseIdSetState
    )

    // These names now resolve to the wrapped locals, which shadow the receiver's raw properties.
    // The remaining three fields pass through unchanged.
    return GridSettingConfigState(
        gridSettingCodeId = gridSettingCodeId,
        gridSettingTypeId = gridSettingTypeId,
        gridSettingPhaseId = gridSettingPhaseId,
        availableGridTypesForCodes = availableGridTypesForCodes,
        recommendedGridSettingCodeId = recommendedGridSettingCodeId,
        compatibleGridSettingCodeIds = compatibleGridSettingCodeIds
    )
}
