/*
 * Groups a system name, an installation location, a service-access flag and a nullable
 * automatic-update flag.
 */
package app.portal

import app.installation.InstallationLocation

data class PortalSystemConfiguration(
    val systemName: String,
    val installationLocationData: InstallationLocation,
    val allowServiceAccess: Boolean,
    val allowAutomaticUpdate: Boolean?
)
