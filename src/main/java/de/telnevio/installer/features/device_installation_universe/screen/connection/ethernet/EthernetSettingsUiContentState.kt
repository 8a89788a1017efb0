package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet

import java.io.Serializable

/**
 * UI data holder for displaying content within the Ethernet settings screen.
 *
 * Serves as a snapshot of the current form data, validation status, and loading state
 * to render the corresponding input fields.
 */
data class EthernetSettingsUiContentState(
    val loading: Boolean,
    val isDhcpEnabled: Boolean,
    val ipAddress: String,
    val ipAddressError: Boolean,
    val subnetMask: String,
    val subnetMaskError: Boolean,
    val gateway: String,
    val gatewayError: Boolean,
    val dnsServer: String,
    val dnsServerError: Boolean,
) : Serializable
