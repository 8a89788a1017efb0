/*
 * Chooses the installation location source. A null country returns ruleState unchanged, even when
 * that is null. A named country becomes a ByUser source with its code and name, and AllCountries
 * becomes ByUser with ALL_CODE and an empty name.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import app.installation.InstallationLocationSource
import country.Country

private fun PrisaTixRuleSettingsViewModel.locationStateFlow(
    ruleState: InstallationLocationSource?,
    location: Country?
): InstallationLocationSource? = when (location) {
    null -> ruleState
    is Country.NamedCountry ->
        InstallationLocationSource.ByUser(
            countryCode = location.countryCode,
            countryName = location.countryName,
        )
    is Country.AllCountries ->
        InstallationLocationSource.ByUser(
            countryCode = Country.AllCountries.ALL_CODE,
            countryName = ""
        )
}
