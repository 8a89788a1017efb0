package de.telnevio.apps.android.core.entity

/**
 * @property width - The width of the roof area
 * @property height - The height of the roof area
 * @property area - The area of the roof.
 */
data class RoofArea(
    val width: Float? = null,
    val height: Float? = null,
    val area: Float?,
)
