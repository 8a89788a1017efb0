/*
 * Adapts a CallbackSink to a no-argument function whose invoke forwards to the sink's onStart.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password

import app.callbacks.CallbackSink

/**
 * Bridge for [CallbackSink.onStart].
 */
internal class EldeTorPlantPasswordScreenCallbackOnStart(
    private val sink: CallbackSink,
) : () -> Unit {
    override fun invoke() {
        sink.onStart()
    }
}
