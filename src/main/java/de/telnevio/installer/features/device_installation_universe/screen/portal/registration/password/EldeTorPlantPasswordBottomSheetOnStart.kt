/*
 * Adapts a SimpleCallbackSink to a no-argument function, so each invoke calls the sink's onStart
 * once.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password

import app.callbacks.SimpleCallbackSink

/**
 * Bridge for [SimpleCallbackSink.onStart].
 */
internal class EldeTorPlantPasswordBottomSheetOnStart(
    private val sink: SimpleCallbackSink,
) : () -> Unit {
    override fun invoke() {
        sink.onStart()
    }
}
