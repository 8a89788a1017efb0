/*
 * Resolves the PlantCacheApi registered in the Koin scope and returns a new PlantCacheUseCase
 * constructed around it on each invoke.
 */
package app.di2

import plantcache.PlantCacheApi
import app.user.usecase.PlantCacheUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ScreenStateFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val cacheApi = scope.get<PlantCacheApi>(PlantCacheApi::class, null)
        return PlantCacheUseCase(cacheApi)
    }
}
