/*
 * Maps a list index to an item value that is always null, after checking the index against the
 * modes list.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower

import de.telnevio.domain.device_installation_universe.entity.gms.activepower.EnrichedGarvaVoMode
import java.util.ArrayList

class ActivePowerSettingsModeItemIndexFunction(
    private val keyFunction: ActivePowerSettingsNoKeyFunction,
    private val modes: ArrayList<EnrichedGarvaVoMode>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException for an index outside 0 until modes.size, and the
        // element read here is discarded.
        modes[index]
        return null
    }
}
