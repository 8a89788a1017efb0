/*
 * Turns an installation location source and an image identifier into the header state. A location
 * that is known yields LocationSet with country and code. Smartphone sources read these from their
 * nested location, and user-chosen sources hold them directly. Failed and unset locations fall
 * back to LocationUnknown, which keeps the image so that the header can show a picture either way.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationUiContentState.HeaderState
import app.installation.InstallationLocationSource

internal class HeaderStateMapping(private val factory: HeaderStateFactory) {
    suspend operator fun invoke(location: InstallationLocationSource, identifier: ImageIdentifier): HeaderState {
        return when (location) {
            is InstallationLocationSource.BySmartphone -> {
                HeaderState.LocationSet(image = identifier, country = location.location.country, code = location.location.countryCode)
            }
            is InstallationLocationSource.ByUser -> {
                HeaderState.LocationSet(image = identifier, country = location.country, code = location.countryCode)
            }
            is InstallationLocationSource.LocationFailure,
            is InstallationLocationSource.LocationNotSet,
            -> HeaderState.LocationUnknown(image = identifier)
        }
    }
}
