/*
 * Wraps the scope's unqualified LedStatusStateStore in a new ExtraStateHolder on each call; the
 * ParametersHolder is ignored.
 */
package app.di2

import ledstatus.LedStatusStateStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope
import app.state4.ExtraStateHolder
import kotlin.jvm.functions.Function2

class NetworkSettingsWrapperFactory() : Function2<KoinScope, ParametersHolder, Any> {
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = ExtraStateHolder(scope.get(LedStatusStateStore::class, null))
}
