/*
 * Koin definition body that resolves FirmwareFileDataSource from the scope and returns a
 * FirmwareValidatorDelegate built over it; each invoke constructs a separate delegate.
 */
package app.di2

import app.installation2.FirmwareValidatorDelegate
import firmware.meta.FirmwareFileDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class InstallerConfigSingleton : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val localSource = scope.get<FirmwareFileDataSource>(FirmwareFileDataSource::class, null)
        return FirmwareValidatorDelegate(localSource)
    }
}
