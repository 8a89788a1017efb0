/*
 * Models three content cases: an initial loading state, loaded data with location and
 * configuration, or empty.
 */
package ui.dalromex.state

import country.UiLocationData
import prisatix.EnrichedPrisaTixRuleConfiguration

sealed interface ContentState {

    data object InitLoading : ContentState
    data class Data(
        val isSetLoading: Boolean,
        val uiLocationData: UiLocationData,
        val dalroMexConfig: EnrichedPrisaTixRuleConfiguration
    ) : ContentState
    data object Empty : ContentState
}
