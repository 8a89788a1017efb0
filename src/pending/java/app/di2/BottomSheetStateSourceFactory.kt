/*
 * Koin definition that builds a new BottomSheetStateSource on each call from the unqualified
 * AfterHandshakeStore binding in the given scope.
 */
package app.di2

import device.AfterHandshakeStore
import kotlin.jvm.functions.Function2
import sheetstate.BottomSheetStateSource

/**
 * The sheet state source reads the AfterHandshakeStore resolved from the scope.
 */
class BottomSheetStateSourceFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * If AfterHandshakeStore has no binding, Koin's get throws and no source is created.
     */
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = BottomSheetStateSource(
        afterHandshakeStore = koinScope.get(AfterHandshakeStore::class, null) as AfterHandshakeStore,
    )
}
