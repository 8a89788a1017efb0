/*
 * Koin definition that wraps the scope's PowerFactorAbsQModeRepository in a new RepositoryHolder,
 * drawing on the same repository type as ServiceFactoryDefinition.
 */
package app.di2

import gms.absq.usecase.RepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.reactivepower.PowerFactorAbsQModeRepository

class ServiceDefinitionFactory : Function2<Scope, ParametersHolder, RepositoryHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RepositoryHolder {
        return RepositoryHolder(scope.get<PowerFactorAbsQModeRepository>())
    }
}
