/*
 * Koin definition that returns the DeviceRepository held by Universe rather than building one; its
 * scope and parameters go unused.
 */
package app.di2

import de.telnevio.apps.android.universe.Universe
import device.DeviceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UniverseDeviceRepositoryDefinition : Function2<Scope, ParametersHolder, DeviceRepository> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): DeviceRepository {
        // The delegated value is read through Universe.deviceRepository at the return.
        val dep by Universe.deviceRepository
        return dep
    }
}
