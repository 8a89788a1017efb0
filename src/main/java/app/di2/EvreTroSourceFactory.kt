/*
 * Wraps the scope's unqualified DeviceListStore in a new DeviceModelWrapper on each call, ignoring
 * the ParametersHolder.
 */
package app.di2

import store.DeviceListStore
import app.device.model.DeviceModelWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope
import kotlin.jvm.functions.Function2

class EvreTroSourceFactory() : Function2<KoinScope, ParametersHolder, Any> {
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = DeviceModelWrapper(scope.get(DeviceListStore::class, null))
}
