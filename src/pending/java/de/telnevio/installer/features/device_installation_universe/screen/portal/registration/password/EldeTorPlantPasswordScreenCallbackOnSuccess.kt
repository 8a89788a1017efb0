/*
 * Adapts a CallbackSink to a function taking one string, and invoke passes that message unchanged
 * to the sink's onSuccess.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password

import app.callbacks.CallbackSink

/**
 * Bridge for [CallbackSink.onSuccess].
 */
internal class EldeTorPlantPasswordScreenCallbackOnSuccess(
    private val sink: CallbackSink,
) : (String) -> Unit {
    override fun invoke(message: String) {
        sink.onSuccess(message = message)
    }
}
