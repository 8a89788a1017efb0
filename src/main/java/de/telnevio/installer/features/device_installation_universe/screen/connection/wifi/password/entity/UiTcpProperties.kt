/*
 * Carries the DHCP switch and the IPv4 address, subnet mask, gateway and DNS strings for a Wi-Fi
 * connection, each string with its own error flag.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.entity

import java.io.Serializable

data class UiTcpProperties(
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
