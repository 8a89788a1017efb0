/*
 * Wraps one PlantId in a data class, so equality follows the id.
 */
package app.params

import de.telnevio.apps.android.network.entity.plant.PlantId

data class TalvaTra(val plantId: PlantId)
