package app.di2

import app.device.repository.DeviceSource
import plants.TalvaTraUseCase

/**
 * Factory for creating TalvaTraUseCase instances
 * Dependencies: DeviceSource
 */
class PlantRepositoryFactory : Function2<xn.a_2, un.a_2, TalvaTraUseCase> {
    override fun invoke(scope: xn.a_2, params: un.a_2): TalvaTraUseCase {
        // The parameters are unused, and the DeviceSource comes from the scope without a
        // qualifier.
        val deviceSource = scope.b(DeviceSource::class, null) as DeviceSource
        return TalvaTraUseCase(deviceSource)
    }
}
