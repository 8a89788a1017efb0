/*
 * Koin definition that creates a new ProfileCacheLoader per call over the unqualified
 * PlantCacheApi binding.
 */
package app.di2

import profile.ProfileCacheLoader
import kotlin.jvm.functions.Function2
import plant.PlantCacheApi

/**
 * Builds a ProfileCacheLoader over the PlantCacheApi found in the scope.
 */
class ProfileCacheLoaderFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * ProfileCacheSaverFactory resolves this same PlantCacheApi binding, so the loader and saver
     * use the same cache source.
     */
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = ProfileCacheLoader(
        plantCache = koinScope.get(PlantCacheApi::class, null) as PlantCacheApi,
    )
}
