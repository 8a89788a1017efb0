/*
 * Koin definition that builds an app.repository2 EventHolder around the scope's DeviceRepository;
 * it is a different type from the state.EventHolder used elsewhere.
 */
package app.di2

import device.DeviceRepository
import app.repository2.EventHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewStateFactoryDefinition : Function2<Scope, ParametersHolder, EventHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventHolder {
        return EventHolder(scope.get<DeviceRepository>())
    }
}
