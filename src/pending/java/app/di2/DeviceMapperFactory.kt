/*
 * Koin definition function that builds a DeviceMapper from the scope's DeviceMapperSource;
 * parameters are ignored.
 */
package app.di2

import mapper.DeviceMapperSource
import app.user.usecase.DeviceMapper

/**
 * Factory for creating DeviceMapper instances
 * Dependencies: DeviceMapperSource
 */
class DeviceMapperFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DeviceMapper> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): DeviceMapper {
        // The lookup is unqualified, and creation fails in Koin if no DeviceMapperSource is
        // defined.
        val deviceMapperSource = scope.get(DeviceMapperSource::class, null) as DeviceMapperSource
        return DeviceMapper(deviceMapperSource)
    }
}
