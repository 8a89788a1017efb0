package portalinput

import app.apierror.Resource
import app.portal2.PortalServicePermissionsConfiguration

/** One submit of the service permissions: the permissions and the devices offering power-select at that moment. */
data class PortalConfigWithSupportedDevices(
    val portalConfig: PortalServicePermissionsConfiguration,
    val supportedDevices: Resource<out Set<*>>,
)
