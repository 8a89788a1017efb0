package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import kotlin.jvm.internal.FunctionReferenceImpl
import listeners.GridPhaseSheetListener

/**
 * Same target as AlriDorBottomSheetRef4: forwards to onSheetDismissed on the receiver and
 * returns Unit.
 */
internal class AlriDorBottomSheetRef6(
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
