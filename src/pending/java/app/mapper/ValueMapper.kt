/*
 * Turns the active model into a PowerSelectConfiguration, or returns null when there is none.
 */
package app.mapper

import pellerix.PelleRixSelectProperties
import powerselect.PowerSelectConfiguration

fun PelleRixSelectProperties.toValueModel(): PowerSelectConfiguration? {
    return activeModel?.let { PowerSelectConfiguration(it) }
}
