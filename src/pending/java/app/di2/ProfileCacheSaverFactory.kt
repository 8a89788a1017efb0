/*
 * Creates a ProfileCacheSaver that writes through the PlantCacheApi resolved from the Koin scope,
 * with a new saver per call.
 */
package app.di2

import kotlin.jvm.functions.Function2
import profile.ProfileCacheSaver
import plant.PlantCacheApi

class ProfileCacheSaverFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = ProfileCacheSaver(
        plantCache = koinScope.get(PlantCacheApi::class, null) as PlantCacheApi,
    )
}
