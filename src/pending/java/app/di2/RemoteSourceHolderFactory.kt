package app.di2

import app.dispatch.RemoteSourceHolder
import app.device.repository.DeviceListSource
import kotlin.jvm.functions.Function2

/**
 * RemoteSourceHolder gets the DeviceListSource from the scope; ActionDispatcherFactory resolves
 * the same type.
 */
class RemoteSourceHolderFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = RemoteSourceHolder(
        deviceListSource = koinScope.b(DeviceListSource::class, null) as DeviceListSource,
    )
}
