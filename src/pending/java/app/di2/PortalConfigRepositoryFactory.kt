package app.di2

import portalconfig.PortalConfigRepository
import app.featurerepository.FeatureRepository
import kotlin.jvm.functions.Function2
import access.AccessSource
import servicepermission.ServicePermissionSource

/**
 * The portal config repository depends on service permissions, access and features; all three must
 * be resolvable in the scope or the cast fails.
 */
class PortalConfigRepositoryFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = PortalConfigRepository(
        servicePermissionSource = koinScope.b(ServicePermissionSource::class, null) as ServicePermissionSource,
        accessSource = koinScope.b(AccessSource::class, null) as AccessSource,
        featureRepository = koinScope.b(FeatureRepository::class, null) as FeatureRepository,
    )
}
