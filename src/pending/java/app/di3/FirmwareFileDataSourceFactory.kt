/*
 * Constructs a FirmwareFileDataSourceImpl with the fixed argument 0 as a Koin definition, ignoring
 * the scope and the parameters.
 */
package app.di3

import de.telnevio.data.device_installation_universe.datasource.firmware.FirmwareFileDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirmwareFileDataSourceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = FirmwareFileDataSourceImpl(0)
}
