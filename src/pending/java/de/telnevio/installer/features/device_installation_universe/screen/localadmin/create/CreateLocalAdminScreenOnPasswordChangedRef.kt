/*
 * Wraps a one-string callable reference so that invoking it forwards the string to
 * onPasswordChanged on the bound listener.
 */
package de.telnevio.installer.features.device_installation_universe.screen.localadmin.create

import kotlin.jvm.internal.FunctionReferenceImpl
import app.installer.localadmin.LocalAdminListener

internal class CreateLocalAdminScreenOnPasswordChangedRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Unit {
    /**
     * The value is handed over unchanged, and a receiver that is not a listener throws
     * ClassCastException.
     */
    override fun invoke(p0: String) {
        (receiver as LocalAdminListener).onPasswordChanged(p0)
    }
}
