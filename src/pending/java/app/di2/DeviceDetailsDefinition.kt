/*
 * Koin definition that builds a DeviceDetailsViewModel fed by the DeviceSource resolved from the
 * scope; the parameters are not read.
 */
package app.di2

import deviceview.DeviceDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.device.repository.DeviceSource

class DeviceDetailsDefinition : Function2<Scope, ParametersHolder, DeviceDetailsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DeviceDetailsViewModel {
        return DeviceDetailsViewModel(
            dataSource = scope.get<DeviceSource>(),
        )
    }
}
