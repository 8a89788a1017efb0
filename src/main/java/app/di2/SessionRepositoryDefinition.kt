package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the sign-in's shared state (LoginModule registers it as a Singleton under the name session.SessionRepository).
 */
class SessionRepositoryDefinition : Function2<Scope, ParametersHolder, loginstate.LoginStateRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): loginstate.LoginStateRepository = loginstate.LoginStateRepository()
}
