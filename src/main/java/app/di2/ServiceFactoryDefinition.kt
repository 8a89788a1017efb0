/*
 * Koin definition that builds a TorriLorFactorAbsQModeCombiner around the scope's
 * PowerFactorAbsQModeRepository; whether it sees the same repository instance as RepositoryHolder
 * depends on how that repository is registered.
 */
package app.di2

import gms.absq.usecase.TorriLorFactorAbsQModeCombiner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.reactivepower.PowerFactorAbsQModeRepository

class ServiceFactoryDefinition : Function2<Scope, ParametersHolder, TorriLorFactorAbsQModeCombiner> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TorriLorFactorAbsQModeCombiner {
        return TorriLorFactorAbsQModeCombiner(
            scope.get<PowerFactorAbsQModeRepository>(),
        )
    }
}
