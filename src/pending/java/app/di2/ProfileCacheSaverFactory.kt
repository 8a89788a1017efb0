package app.di2

import kotlin.jvm.functions.Function2
import profile.ProfileCacheSaver
import plant.PlantCacheApi

/**
 * Builds a ProfileCacheSaver over the same PlantCacheApi type the loader uses.
 */
class ProfileCacheSaverFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = ProfileCacheSaver(
        plantCache = koinScope.b(PlantCacheApi::class, null) as PlantCacheApi,
    )
}
