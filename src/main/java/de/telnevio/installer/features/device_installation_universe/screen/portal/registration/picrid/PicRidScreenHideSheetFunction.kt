/*
 * A no-argument function over PicRidScreenEvents; each invocation forwards to the listener's
 * hideSheet.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid

import listeners.PicRidScreenEvents

internal class PicRidScreenHideSheetFunction(private val listener: PicRidScreenEvents) : Function0<Unit> {

    override fun invoke() {
        listener.hideSheet()
    }
}
