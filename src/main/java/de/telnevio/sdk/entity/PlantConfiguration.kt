/*
 * Ties a plant's id and name to its Setup.
 */
package de.telnevio.sdk.entity

class PlantConfiguration(
    val plantId: String,
    val plantName: String,
    val setup: Setup
)
