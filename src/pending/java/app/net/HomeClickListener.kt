/*
 * Click listener with no payload; each click only reads HomeActivity.DEFAULT_INDEX.
 */
package app.net

import app.ui.ClickListener
import de.telnevio.installer.features.home.view.HomeActivity

class HomeClickListener : ClickListener<Unit> {
    override fun onClick(x: Unit) {
        HomeActivity.DEFAULT_INDEX
    }
}
