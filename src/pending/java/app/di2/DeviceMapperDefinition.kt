/*
 * Koin definition that builds a DeviceMapperViewModel from the scope's DeviceMapperSource; the
 * second parameter is ignored.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import plant.DeviceMapperViewModel
import plantsource.DeviceMapperSource

class DeviceMapperDefinition : Function2<Scope, ParametersHolder, DeviceMapperViewModel> {
    override fun invoke(it: Scope, p2: ParametersHolder): DeviceMapperViewModel {
        return DeviceMapperViewModel(
            source = it.get<DeviceMapperSource>(),
        )
    }
}
