package app.di2

import profile.ProfileCacheLoader
import kotlin.jvm.functions.Function2
import plant.PlantCacheApi

/**
 * Builds a ProfileCacheLoader over the PlantCacheApi found in the scope.
 */
class ProfileCacheLoaderFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = ProfileCacheLoader(
        plantCache = koinScope.b(PlantCacheApi::class, null) as PlantCacheApi,
    )
}
