/*
 * Builds a StatusHolder for Koin from the scope's PasswordActions, the same dependency type the
 * ConnectionHolder factory requests.
 */
package app.di2

import app.device.repository.PasswordActions
import app.holder2.StatusHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

class StatusHolderFactory : Function2<Scope, ParametersHolder, StatusHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): StatusHolder = StatusHolder(scope.get<PasswordActions>())
}
