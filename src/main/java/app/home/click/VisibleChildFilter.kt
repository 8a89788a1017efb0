package app.home.click

import android.view.View
import de.telnevio.installer.features.home.view.ExpandableLayout

/**
 * The expanded ExpandableLayout's height counts only the children that take space: every child
 * that is not GONE.
 */
class VisibleChildFilter(val layout: ExpandableLayout) : (View) -> Boolean {
    override fun invoke(child: View): Boolean = child.visibility != View.GONE
}
