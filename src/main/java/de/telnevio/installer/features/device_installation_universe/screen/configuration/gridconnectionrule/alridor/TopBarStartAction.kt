/*
 * Calls onStart on the wrapped ActionListener when invoked, so the listener can be passed as a
 * no-argument action.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.callback.ActionListener

internal class TopBarStartAction(
    private val target: ActionListener,
) : Function0<Unit> {
    override fun invoke() {
        target.onStart()
    }
}
