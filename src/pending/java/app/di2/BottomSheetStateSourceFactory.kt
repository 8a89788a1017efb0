package app.di2

import device.AfterHandshakeStore
import kotlin.jvm.functions.Function2
import sheetstate.BottomSheetStateSource

/**
 * The sheet state source reads the AfterHandshakeStore resolved from the scope.
 */
class BottomSheetStateSourceFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = BottomSheetStateSource(
        afterHandshakeStore = koinScope.b(AfterHandshakeStore::class, null) as AfterHandshakeStore,
    )
}
