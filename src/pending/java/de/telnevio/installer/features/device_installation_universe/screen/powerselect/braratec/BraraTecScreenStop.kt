/*
 * Wraps a receiver as () -> Unit so that one call runs DashboardActionListener.onStop.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec

import callback.contract.DashboardActionListener
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BraraTecScreenStop(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * There is no null check, so a null or mismatched receiver throws when this runs.
     */
    override fun invoke() {
        (receiver as DashboardActionListener).onStop()
    }
}
