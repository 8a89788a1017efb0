package de.telnevio.installer.features.device_installation_universe.screen.connection.overview

import connection.BrareDexBottomSheet
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference for a bottom-sheet action. Invoking it calls onItem19 on the
 * BrareDexBottomSheet receiver, and a receiver of another type throws a
 * ClassCastException.
 */
internal class BottomSheetItem19(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flag: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flag), Function0<Unit> {
    override fun invoke() {
        (receiver as BrareDexBottomSheet).onItem19()
    }
}
