package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the start-up trigger (LoginModule registers it as a Singleton under the name account.AccountRepository).
 */
class AccountRepositoryDefinition : Function2<Scope, ParametersHolder, repository.TriggerRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): repository.TriggerRepository = repository.TriggerRepository()
}
