/*
 * Builds a PortalConfigRepository from three scope-resolved sources: the ServicePermissionSource,
 * the AccessSource and the FeatureRepository.
 */
package app.di2

import portalconfig.PortalConfigRepository
import app.featurerepository.FeatureRepository
import kotlin.jvm.functions.Function2
import access.AccessSource
import servicepermission.ServicePermissionSource

class PortalConfigRepositoryFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * The first two lookups match those made for PortalServicePermissionsObserver, so both objects
     * see the same source instances when the scope binds each type once.
     */
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = PortalConfigRepository(
        servicePermissionSource = koinScope.get(ServicePermissionSource::class, null) as ServicePermissionSource,
        accessSource = koinScope.get(AccessSource::class, null) as AccessSource,
        featureRepository = koinScope.get(FeatureRepository::class, null) as FeatureRepository,
    )
}
