package ui.state

import energy.LiveEnergyEntity

/**
 * Ready state when live data is available.
 *
 * @property live the live data entity
 */
data class LiveReadyState(public val live: LiveEnergyEntity) : LiveState() {

}
