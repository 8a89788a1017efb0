/*
 * A one-argument bound function reference that forwards the switch's Boolean state to
 * onSwitchChanged on its receiver as a content click listener.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta

import kotlin.jvm.internal.FunctionReferenceImpl
import listeners.ReactivePowerMetaContentClickListener

internal class SwitchChangedReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Boolean, kotlin.Unit> {

    /**
     * Both true and false are forwarded unchanged.
     */
    override fun invoke(isSwitchActive: Boolean) = (boundReceiver as ReactivePowerMetaContentClickListener).onSwitchChanged(isSwitchActive)
}
