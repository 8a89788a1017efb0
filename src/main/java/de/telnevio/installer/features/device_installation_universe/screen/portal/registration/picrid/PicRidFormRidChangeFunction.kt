/*
 * Adapts PicRidScreenEvents to a String-taking function, passing each received value unchanged to
 * onRidChange.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid

import listeners.PicRidScreenEvents

internal class PicRidFormRidChangeFunction(private val listener: PicRidScreenEvents) : Function1<String, Unit> {

    override fun invoke(value: String) {
        listener.onRidChange(value)
    }
}
