/*
 * Koin definition that builds a GalleryRepository from the GalleryDataSource resolved from the
 * scope; the parameters are ignored.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.user.usecase.GalleryRepository
import plantsource.GalleryDataSource

class GalleryRepositoryDefinition : Function2<Scope, ParametersHolder, GalleryRepository> {
    override fun invoke(it: Scope, p2: ParametersHolder): GalleryRepository {
        return GalleryRepository(
            source = it.get<GalleryDataSource>(),
        )
    }
}
