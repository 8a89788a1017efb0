/*
 * Pairs a plant name with its list of PlantLog entries; deprecated.
 */
package de.telnevio.apps.android.core.entity

@Deprecated(message = "Cloud API")
data class GarreLix(val plantName: String, val logs: List<PlantLog>)
