/*
 * Koin definition function that builds a TalvaTraUseCase from the DeviceSource resolved in the
 * calling scope; parameters are ignored.
 */
package app.di2

import app.device.repository.DeviceSource
import plants.TalvaTraUseCase

/**
 * Factory for creating TalvaTraUseCase instances
 * Dependencies: DeviceSource
 */
class PlantRepositoryFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, TalvaTraUseCase> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): TalvaTraUseCase {
        // The lookup is unqualified, and Koin fails creation if no DeviceSource is defined.
        val deviceSource = scope.get(DeviceSource::class, null) as DeviceSource
        return TalvaTraUseCase(deviceSource)
    }
}
