package de.telnevio.installer.utils

import android.content.Context
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.ui.CompassDirection

/** The heading of a compass direction in degrees clockwise from north (north 0, east 90, ...). */
fun getAngle(direction: CompassDirection): Int = direction.ordinal * 45

/** The nearest of the eight compass directions to a heading in degrees (any value, wrapped). */
fun getCompassDirection(angle: Float): CompassDirection {
    val wrapped = ((angle % 360f) + 360f) % 360f
    return CompassDirection.values()[Math.round(wrapped / 45f) % 8]
}

/** The direction's name, as the pickers and the roof form show it. */
fun CompassDirection.getText(context: Context): String = context.getString(
    when (this) {
        CompassDirection.NORTH -> R.string.compass_north
        CompassDirection.NORTH_EAST -> R.string.compass_north_east
        CompassDirection.EAST -> R.string.compass_east
        CompassDirection.SOUTH_EAST -> R.string.compass_south_east
        CompassDirection.SOUTH -> R.string.compass_south
        CompassDirection.SOUTH_WEST -> R.string.compass_south_west
        CompassDirection.WEST -> R.string.compass_west
        CompassDirection.NORTH_WEST -> R.string.compass_north_west
    }
)
