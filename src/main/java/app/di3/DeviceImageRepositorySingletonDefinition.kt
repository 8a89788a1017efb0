/*
 * Supplies the container with a DeviceImageRepositoryImpl whose single constructor argument is
 * resolved from the calling scope by type.
 */
package app.di3

import de.telnevio.data.remoteconfig.repository.DeviceImageRepositoryImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 class DeviceImageRepositorySingletonDefinition: Function2<Scope, ParametersHolder, DeviceImageRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        DeviceImageRepositoryImpl(
                scope.get())
}
