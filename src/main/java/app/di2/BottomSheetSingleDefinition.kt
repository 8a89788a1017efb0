/*
 * Koin definition that builds a new SheetStateHandler with no arguments on every invocation,
 * ignoring both the scope and the parameters.
 */
package app.di2

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BottomSheetSingleDefinition : Function2<Scope, ParametersHolder, SheetStateHandler> {
    override fun invoke(scope: Scope, params: ParametersHolder): SheetStateHandler {
        return SheetStateHandler()
    }
}
