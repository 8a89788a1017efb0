/*
 * Wraps a receiver as a no-argument callback that runs DashboardActionListener.onStart when
 * called.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec

import callback.contract.DashboardActionListener
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BraraTecBottomSheetStart(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * The receiver is cast per call; a null or mismatched receiver throws at that point.
     */
    override fun invoke() {
        (receiver as DashboardActionListener).onStart()
    }
}
