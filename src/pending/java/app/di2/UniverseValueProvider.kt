/*
 * Supplies Koin with the ScreenDataSource read from Universe.screenDataSourceLazy, so nothing is
 * resolved from the scope and the parameters go unused.
 */
package app.di2

import app.domain.state.ScreenDataSource
import de.telnevio.apps.android.universe.Universe
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope

class UniverseValueProvider : Function2<KoinScope, ParametersHolder, ScreenDataSource> {
    override fun invoke(koinScope: KoinScope, parametersHolder: ParametersHolder): ScreenDataSource {
        return Universe.screenDataSourceLazy.value
    }
}
