/*
 * Wraps the scope's unqualified DeviceRepository in a new ConfigHolder on every call; the passed
 * parameters are ignored.
 */
package app.di2

import app.holder2.ConfigHolder
import org.koin.core.parameter.ParametersHolder
import app.device.repository.DeviceRepository
import org.koin.core.scope.Scope as KoinScope
import kotlin.jvm.functions.Function2

class DeviceRepositoryWrapperFactory() : Function2<KoinScope, ParametersHolder, Any> {
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = ConfigHolder(scope.get(DeviceRepository::class, null))
}
