package app.di2

import app.device.repository.DeviceListSource
import kotlin.jvm.functions.Function2
import app.dispatch.ActionDispatcher

/**
 * ActionDispatcher is built from the DeviceListSource in the scope.
 */
class ActionDispatcherFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = ActionDispatcher(
        deviceListSource = koinScope.b(DeviceListSource::class, null) as DeviceListSource,
    )
}
