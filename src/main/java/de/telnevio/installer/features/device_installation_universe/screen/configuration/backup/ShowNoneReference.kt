package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup

import app.talvidor.TalviDorView

/**
 * Calls [TalviDorView.showNone] on the given view.
 *
 * @param view View to call.
 */
internal class ShowNoneReference(
    private val view: TalviDorView,
) : () -> Unit {

    /**
     * Lets the showNone call be passed wherever a no-argument function is expected.
     */
    override fun invoke(): Unit = view.showNone()

}
