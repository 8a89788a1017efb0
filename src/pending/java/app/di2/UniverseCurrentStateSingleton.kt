/*
 * Returns the AuthRepository held by Universe.authRepositoryLazy instead of building one; reading
 * value initializes that Lazy on first access, and later calls get the same object.
 */
package app.di2

import de.telnevio.apps.android.universe.Universe
import app.auth.repository.AuthRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class UniverseCurrentStateSingleton : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val dependency = Universe.authRepositoryLazy.value
        return dependency as AuthRepository
    }
}
