/*
 * Wraps a receiver as a no-argument callback that calls DashboardListener.onHide.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec

import callback.contract.DashboardListener
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BraraTecScreenHide(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * The receiver is cast on each call; a null receiver or one that is not a listener throws
     * then.
     */
    override fun invoke() {
        (receiver as DashboardListener).onHide()
    }
}
