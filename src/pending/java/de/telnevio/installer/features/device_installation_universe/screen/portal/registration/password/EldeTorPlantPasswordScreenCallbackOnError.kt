/*
 * Adapts a CallbackSink to a function taking one string, and invoke passes that message unchanged
 * to the sink's onError.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password

import app.callbacks.CallbackSink

/**
 * Bridge for [CallbackSink.onError].
 */
internal class EldeTorPlantPasswordScreenCallbackOnError(
    private val sink: CallbackSink,
) : (String) -> Unit {
    override fun invoke(message: String) {
        sink.onError(message = message)
    }
}
