/*
 * A QrCodeState that carries the SSID whose device Wi-Fi connection failed.
 */
package de.telnevio.installer.features.qrcode_scanner.uimodel

data class DeviceWifiConnectionError(val ssid: String) : QrCodeState()
