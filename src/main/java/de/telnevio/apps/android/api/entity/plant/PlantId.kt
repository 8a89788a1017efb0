/*
 * Serializable inline wrapper for a plant id string, printed as PlantId(id=...).
 */
package de.telnevio.apps.android.api.entity.plant

import java.io.Serializable

@JvmInline
value class PlantId(private val plantId: String) : Serializable {

    override fun toString(): String {
        return "PlantId(id=$plantId)"
    }
}
