/*
 * A no-argument function over PicRidClickListener; invoking it calls onCloseClick once, with
 * nothing else.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid

import listeners.PicRidClickListener

internal class PicRidScreenCloseFunction(private val listener: PicRidClickListener) : Function0<Unit> {

    override fun invoke() {
        listener.onCloseClick()
    }
}
