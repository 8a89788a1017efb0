/*
 * Adapts a PicRidClickListener to a no-argument function; each call forwards straight to
 * onCloseClick.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid

import listeners.PicRidClickListener

internal class PicRidBottomSheetCloseFunction(private val listener: PicRidClickListener) : Function0<Unit> {

    override fun invoke() {
        listener.onCloseClick()
    }
}
