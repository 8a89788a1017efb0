/*
 * Function object used by UniverseStateStoreImpl.clearError to rewrite each stored config state.
 * The code, type and phase ids keep their values, and only their set state changes.
 */
package ui.contract

import de.telnevio.apps.android.universe.cache.UniverseValueState
import gridsettings2.GridSettingConfigState

// Marks the code, type and phase of a config as automatically set.
internal class UniverseConfigStateMapper : (GridSettingConfigState) -> GridSettingConfigState {
    /**
     * copy leaves every other field of the config state unchanged.
     */
    override fun invoke(configState: GridSettingConfigState) =
        configState.copy(
            gridSettingCodeId = configState.gridSettingCodeId.copy(setState = UniverseValueState.SetState.AutoSet),
            gridSettingTypeId = configState.gridSettingTypeId.copy(setState = UniverseValueState.SetState.AutoSet),
            gridSettingPhaseId = configState.gridSettingPhaseId.copy(setState = UniverseValueState.SetState.AutoSet),
        )
}
