/*
 * Width and height may be omitted, but area, though nullable, must always be passed.
 */
package de.telnevio.sdk.entity

data class RoofArea(
   val width: Float? = null,
   val height: Float? = null,
   val area: Float?
)
