/*
 * Holds a plant's display name and its identifier as immutable strings.
 */
package de.telnevio.domain.plants.entities

class Plant(
    val name: String,
    val plantId: String
)
