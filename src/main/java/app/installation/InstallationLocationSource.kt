/*
 * Tracks how the installation location was obtained; only BySmartphone holds a full address, while
 * ByUser holds just the country fields.
 */
package app.installation

sealed class InstallationLocationSource {
    data object NotSet: InstallationLocationSource()
    data object Failure: InstallationLocationSource()
    data class ByUser(val countryCode: String, val country: String): InstallationLocationSource()
    data class BySmartphone(val location: InstallationLocation): InstallationLocationSource()
}
