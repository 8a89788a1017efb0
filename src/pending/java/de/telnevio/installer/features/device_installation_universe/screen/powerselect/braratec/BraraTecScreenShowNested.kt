/*
 * Turns a receiver into a () -> Unit for places that expect a plain callback; arity, name and
 * signature go only to the FunctionReferenceImpl base.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec

import callback.contract.DashboardListener
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same forwarding as BraraTecScreenShow, calling onShow on a DashboardListener receiver.
 */
internal class BraraTecScreenShowNested(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * A receiver of another type fails here, when the callback is called.
     */
    override fun invoke() {
        (receiver as DashboardListener).onShow()
    }
}
