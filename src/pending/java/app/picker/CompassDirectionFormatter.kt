/*
 * Gives each compass direction its localized label by reading a string resource through the given
 * context. It is a member extension, so callers bring it into scope with
 * with(CompassDirectionFormatter).
 */
package app.picker

import android.content.Context
import de.telnevio.installer.base.view.ui.picker.CompassDirection

object CompassDirectionFormatter {
    fun CompassDirection.getDirectionLabel(context: Context): String =
        when(this) {
            CompassDirection.N -> context.resources.getString(R.string.compass_direction_n)
            CompassDirection.NE -> context.resources.getString(R.string.compass_direction_ne)
            CompassDirection.E -> context.resources.getString(R.string.compass_direction_e)
            CompassDirection.SE -> context.resources.getString(R.string.compass_direction_se)
            CompassDirection.S -> context.resources.getString(R.string.compass_direction_s)
            CompassDirection.SW -> context.resources.getString(R.string.compass_direction_sw)
            CompassDirection.W -> context.resources.getString(R.string.compass_direction_w)
            CompassDirection.NW -> context.resources.getString(R.string.compass_direction_nw)
        }
}
