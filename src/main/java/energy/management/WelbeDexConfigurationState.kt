/*
 * Wraps a UniverseValueState of WelbeDexConfiguration in a data class, giving value-based
 * equality.
 */
package energy.management

import de.telnevio.apps.android.universe.cache.UniverseValueState
import app.energy2.WelbeDexConfiguration

data class WelbeDexConfigurationState(val welbeDexConfiguration: UniverseValueState<WelbeDexConfiguration>)
