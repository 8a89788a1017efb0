/*
 * Exposes a bound reference as a one-argument function that forwards its Boolean to setMuted on a
 * PlaybackControls receiver.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro

import ui.controls.PlaybackControls
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EvreTroDataContentMutedReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Boolean, Unit> {
    /**
     * p1 is passed through unchanged, so true mutes and false unmutes, whatever setMuted makes of
     * that.
     */
    override fun invoke(p1: Boolean) {
        (receiver as PlaybackControls).setMuted(p1)
    }
}
