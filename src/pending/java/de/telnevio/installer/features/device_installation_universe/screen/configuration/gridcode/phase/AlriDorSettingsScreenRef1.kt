/*
 * A no-argument function reference: invoke casts the stored receiver to GridPhaseSheetListener,
 * calls onSheetDismissed on it and returns Unit, and a receiver of another type makes the cast
 * throw.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import kotlin.jvm.internal.FunctionReferenceImpl
import listeners.GridPhaseSheetListener

internal class AlriDorSettingsScreenRef1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        (receiver as GridPhaseSheetListener).onSheetDismissed()
        return Unit
    }
}
