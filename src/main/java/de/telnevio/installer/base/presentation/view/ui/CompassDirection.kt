/*
 * Eight compass directions in clockwise order, starting at north.
 */
package de.telnevio.installer.base.presentation.view.ui

enum class CompassDirection {
    NORTH, NORTH_EAST, EAST, SOUTH_EAST,
    SOUTH, SOUTH_WEST, WEST, NORTH_WEST
}
