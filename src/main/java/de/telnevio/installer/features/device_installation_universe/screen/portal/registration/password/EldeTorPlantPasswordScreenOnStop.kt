/*
 * Adapts a SimpleCallbackSink to a no-argument function whose invoke forwards to the sink's
 * onStop.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password

import app.callbacks.SimpleCallbackSink

/**
 * Bridge for [SimpleCallbackSink.onStop].
 */
internal class EldeTorPlantPasswordScreenOnStop(
    private val sink: SimpleCallbackSink,
) : () -> Unit {
    override fun invoke() {
        sink.onStop()
    }
}
