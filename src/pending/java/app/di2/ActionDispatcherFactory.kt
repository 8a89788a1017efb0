/*
 * Koin definition that builds a new ActionDispatcher from the unqualified DeviceListSource binding
 * in the given scope.
 */
package app.di2

import app.device.repository.DeviceListSource
import kotlin.jvm.functions.Function2
import app.dispatch.ActionDispatcher

/**
 * ActionDispatcher is built from the DeviceListSource in the scope.
 */
class ActionDispatcherFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * The lookup runs on every call, so DeviceListSource must be bound before any dispatcher is
     * requested.
     */
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = ActionDispatcher(
        deviceListSource = koinScope.get(DeviceListSource::class, null) as DeviceListSource,
    )
}
