package portalconfig

import app.featurerepository.FeatureRepository
import app.systemupdate.ServicePermissionSource
import le.AccessSource

/**
 * What the portal service permissions read: the device's update permissions
 * ([servicePermissionSource]), the plant's portal access ([portalAccess]) and the device's supported
 * features ([featureRepository]); used by PortalConfigRepositoryFactory and the get use case.
 */
class PortalConfigRepository(
    val servicePermissionSource: ServicePermissionSource,
    accessSource: AccessSource,
    val featureRepository: FeatureRepository,
) {
    val portalAccess: AccessSource = accessSource
}
