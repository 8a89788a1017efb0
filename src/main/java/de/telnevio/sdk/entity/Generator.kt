/*
 * Describes one generator by type, name, orientation and its roof areas.
 */
package de.telnevio.sdk.entity

data class Generator(val generatorType: String, val name: String, val orientation: Orientation, val roofAreas: List<RoofArea>)
