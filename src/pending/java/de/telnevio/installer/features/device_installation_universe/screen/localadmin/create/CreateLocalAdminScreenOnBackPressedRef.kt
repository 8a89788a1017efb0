/*
 * Wraps a no-argument callable reference so that invoking it calls onBackPressed on the bound
 * navigator receiver.
 */
package de.telnevio.installer.features.device_installation_universe.screen.localadmin.create

import kotlin.jvm.internal.FunctionReferenceImpl
import app.installer.localadmin.LocalAdminNavigator

internal class CreateLocalAdminScreenOnBackPressedRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * The cast happens on every call, so a receiver of any other type throws ClassCastException.
     */
    override fun invoke() {
        (receiver as LocalAdminNavigator).onBackPressed()
    }
}
