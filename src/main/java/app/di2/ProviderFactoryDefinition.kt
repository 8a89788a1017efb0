/*
 * Koin definition that constructs a TorriLorFactorCombiner from the
 * PowerFactorConstantModeRepository found in the scope; Koin throws on invoke if no such
 * repository is registered.
 */
package app.di2

import gms.TorriLorFactorCombiner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.powerfactor.PowerFactorConstantModeRepository

class ProviderFactoryDefinition : Function2<Scope, ParametersHolder, TorriLorFactorCombiner> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TorriLorFactorCombiner {
        return TorriLorFactorCombiner(
            scope.get<PowerFactorConstantModeRepository>(),
        )
    }
}
