/*
 * Builds a ConnectionHolder for Koin by fetching the PasswordActions definition from the calling
 * scope and passing it to the constructor.
 */
package app.di2

import app.device.repository.PasswordActions
import app.holder2.ConnectionHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

class ConnectionHolderFactory : Function2<Scope, ParametersHolder, ConnectionHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConnectionHolder = ConnectionHolder(scope.get<PasswordActions>())
}
