/*
 * A one-argument bound function reference that forwards the toggle's Boolean state to
 * onToggleChanged on its receiver as a content click listener.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta

import kotlin.jvm.internal.FunctionReferenceImpl
import listeners.ReactivePowerMetaContentClickListener

internal class ToggleChangedReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Boolean, kotlin.Unit> {

    /**
     * Differs from SwitchChangedReference only in the listener method it calls.
     */
    override fun invoke(isToggleActive: Boolean) = (boundReceiver as ReactivePowerMetaContentClickListener).onToggleChanged(isToggleActive)
}
