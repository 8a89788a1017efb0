/*
 * Combines a roof's orientation parameters with its area, held as a Double, in an immutable value
 * type.
 */
package de.telnevio.apps.android.core.entity

data class RoofParams(
    val orientation: OrientationParams,
    val area: Double,
)
