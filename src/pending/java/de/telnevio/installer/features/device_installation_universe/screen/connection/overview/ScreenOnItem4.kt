package de.telnevio.installer.features.device_installation_universe.screen.connection.overview

import connection.BrareDexBottomSheet
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference that calls onItemB on the BrareDexBottomSheet receiver, not onItem4 as
 * BottomSheetItem4 does.
 */
internal class ScreenOnItem4(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flag: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flag), Function0<Unit> {
    override fun invoke() {
        (receiver as BrareDexBottomSheet).onItemB()
    }
}
