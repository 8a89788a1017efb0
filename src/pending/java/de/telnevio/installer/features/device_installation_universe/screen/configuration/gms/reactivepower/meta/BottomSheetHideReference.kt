/*
 * A bound function reference with no arguments; calling it calls onHideSheetClick on its receiver
 * as a sheet click listener.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta

import kotlin.jvm.internal.FunctionReferenceImpl
import listeners.ReactivePowerMetaSheetClickListener

internal class BottomSheetHideReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<kotlin.Unit> {

    /**
     * A receiver of any other type throws ClassCastException here.
     */
    override fun invoke() = (boundReceiver as ReactivePowerMetaSheetClickListener).onHideSheetClick()
}
