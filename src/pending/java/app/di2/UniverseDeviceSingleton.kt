/*
 * Returns the EthernetRepository from Universe.ethernetRepositoryLazy, initializing the Lazy on
 * first read and returning the same value on later reads.
 */
package app.di2

import de.telnevio.apps.android.universe.Universe
import ethernet.EthernetRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class UniverseDeviceSingleton : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val dependency = Universe.ethernetRepositoryLazy.value
        return dependency as EthernetRepository
    }
}
