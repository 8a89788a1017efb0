package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup

import app.talvidor.TalviDorView

/**
 * Calls [TalviDorView.showFull] on the given view.
 *
 * @param view View to call.
 */
internal class ShowFullReference(
    private val view: TalviDorView,
) : () -> Unit {

    /**
     * Adapts showFull to the () -> Unit shape without a lambda literal.
     */
    override fun invoke(): Unit = view.showFull()

}
