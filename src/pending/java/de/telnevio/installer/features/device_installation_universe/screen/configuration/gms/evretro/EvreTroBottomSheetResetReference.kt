/*
 * Exposes a bound reference as a no-argument function that runs onReset on its LifecycleControls
 * receiver.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro

import ui.controls.LifecycleControls
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EvreTroBottomSheetResetReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    /**
     * The receiver must be a non-null LifecycleControls, or the cast throws.
     */
    override fun invoke() {
        (receiver as LifecycleControls).onReset()
    }
}
