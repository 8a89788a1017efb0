/*
 * Groups one set state for each of the three grid setting ids, so that toConfigState can pair each
 * id value with its matching set state.
 */
package gridsettings2

import de.telnevio.apps.android.universe.cache.UniverseValueState

internal data class GridSettingConfigSetStates(
    val gridSettingCodeIdSetState: UniverseValueState.SetState,
    val gridSettingTypeIdSetState: UniverseValueState.SetState,
    val gridSettingPhaseIdSetState: UniverseValueState.SetState,
) {

    companion object {
        /**
         * Starting point where all three ids carry AutoSet, used when no id has a set state of its
         * own.
         */
        val DEFAULT = GridSettingConfigSetStates(
            gridSettingCodeIdSetState = UniverseValueState.SetState.AutoSet,
            gridSettingTypeIdSetState = UniverseValueState.SetState.AutoSet,
            gridSettingPhaseIdSetState = UniverseValueState.SetState.AutoSet,
        )
    }

}
