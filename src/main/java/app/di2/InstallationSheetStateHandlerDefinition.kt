/*
 * Koin definition that creates an InstallationSheetStateHandler with no constructor arguments, so
 * nothing has to be registered in the scope for this definition to succeed.
 */
package app.di2

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.InstallationSheetStateHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InstallationSheetStateHandlerDefinition : Function2<Scope, ParametersHolder, InstallationSheetStateHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InstallationSheetStateHandler {
        return InstallationSheetStateHandler()
    }
}
