/*
 * Deprecated holder linking a plant id and name to its Setup.
 */
package de.telnevio.apps.android.core.entity

@Deprecated("")
class PlantConfiguration(val plantId: String, val plantName: String, val setup: Setup)
