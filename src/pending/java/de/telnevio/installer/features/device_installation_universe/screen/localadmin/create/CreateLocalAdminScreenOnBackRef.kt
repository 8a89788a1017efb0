/*
 * Wraps a no-argument callable reference so that invoking it calls onBack on the bound listener
 * receiver.
 */
package de.telnevio.installer.features.device_installation_universe.screen.localadmin.create

import kotlin.jvm.internal.FunctionReferenceImpl
import app.installer.localadmin.LocalAdminListener

internal class CreateLocalAdminScreenOnBackRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * The receiver is cast at each call, and a non-listener receiver throws ClassCastException.
     */
    override fun invoke() {
        (receiver as LocalAdminListener).onBack()
    }
}
