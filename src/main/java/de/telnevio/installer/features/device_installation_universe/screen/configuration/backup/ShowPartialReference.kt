package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup

import app.talvidor.TalviDorView

/**
 * Calls [TalviDorView.showPartial] on the given view.
 *
 * @param view View to call.
 */
internal class ShowPartialReference(
    private val view: TalviDorView,
) : () -> Unit {

    /**
     * Wraps showPartial as a plain () -> Unit so it can be handed to callers as a value.
     */
    override fun invoke(): Unit = view.showPartial()

}
