package app.di2

import mapper.DeviceMapperSource
import app.user.usecase.DeviceMapper

/**
 * Factory for creating DeviceMapper instances
 * Dependencies: DeviceMapperSource
 */
class DeviceMapperFactory : Function2<xn.a_2, un.a_2, DeviceMapper> {
    override fun invoke(scope: xn.a_2, params: un.a_2): DeviceMapper {
        // The parameters are unused, and the DeviceMapperSource comes from an unqualified scope
        // lookup.
        val deviceMapperSource = scope.b(DeviceMapperSource::class, null) as DeviceMapperSource
        return DeviceMapper(deviceMapperSource)
    }
}
