/*
 * Wraps the scope's DeviceListSource in a new RemoteSourceHolder each time this definition runs;
 * resolution throws if that source is unregistered.
 */
package app.di2

import app.dispatch.RemoteSourceHolder
import app.device.repository.DeviceListSource
import kotlin.jvm.functions.Function2

class RemoteSourceHolderFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = RemoteSourceHolder(
        deviceListSource = koinScope.get(DeviceListSource::class, null) as DeviceListSource,
    )
}
