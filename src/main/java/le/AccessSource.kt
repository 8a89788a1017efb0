package le

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import portal.PortalAccessConfiguration

/**
 * The plant's portal access (its portal-communication twin): whether the plant synchronises with the
 * portal (the portal service permissions' read and write).
 */
interface AccessSource {
    fun access(): Flow<Resource<PortalAccessConfiguration>>
    fun observeAccess(portalSyncEnabled: Boolean): Flow<Resource<Unit>>
}
