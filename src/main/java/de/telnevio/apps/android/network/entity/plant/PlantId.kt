/*
 * Wraps a plant's string id in its own serializable type.
 */
package de.telnevio.apps.android.network.entity.plant

import java.io.Serializable

@JvmInline
value class PlantId(val id: String) : Serializable
