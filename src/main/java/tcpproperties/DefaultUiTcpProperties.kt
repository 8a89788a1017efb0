package tcpproperties

import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.entity.UiTcpProperties

/** The Wi-Fi password form before the device's configuration is read: DHCP on, no addresses, no errors. */
fun defaultUiTcpProperties() = UiTcpProperties(true, "", false, "", false, "", false, "", false)
