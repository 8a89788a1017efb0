/*
 * Builds a portal system configuration from separately loaded pieces, returning null until the
 * required pieces are present.
 */
package de.telnevio.data.device_installation_universe.repository

import app.installation.InstallationLocation
import app.portal.PortalSystemConfiguration

internal class PortalSystemNameLocationConfigCombiner {
    operator fun invoke(
        name: String?,
        serviceAccessAllowed: Boolean?,
        automaticUpdateAllowed: Boolean?,
        location: InstallationLocation?
    ): PortalSystemConfiguration? {
        // automaticUpdateAllowed is not checked and may pass through as null; for example, name
        // "A", serviceAccessAllowed true, a set location and a null automaticUpdateAllowed still
        // give a configuration.
        return if (name != null && serviceAccessAllowed != null && location != null) {
            PortalSystemConfiguration(
                systemName = name,
                location = location,
                automaticUpdateAllowed = automaticUpdateAllowed,
                serviceAccessAllowed = serviceAccessAllowed
            )
        } else {
            null
        }
    }
}
