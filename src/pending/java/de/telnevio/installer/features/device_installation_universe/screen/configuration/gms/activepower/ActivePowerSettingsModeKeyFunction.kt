/*
 * Produces a key for each list index by passing the mode at that index to the stored policy and
 * returning the result.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower

import Ra.RetryPolicy
import de.telnevio.domain.device_installation_universe.entity.gms.activepower.EnrichedGarvaVoMode
import java.util.ArrayList

class ActivePowerSettingsModeKeyFunction(
    private val policy: RetryPolicy,
    private val modes: ArrayList<EnrichedGarvaVoMode>,
) : (Int) -> Any { override fun invoke(index: Int): Any = policy.invoke(modes[index]) }
