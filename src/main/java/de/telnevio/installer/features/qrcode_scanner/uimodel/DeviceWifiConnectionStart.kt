/*
 * A QrCodeState that carries the SSID for which a device connection starts.
 */
package de.telnevio.installer.features.qrcode_scanner.uimodel

data class DeviceWifiConnectionStart(val ssid: String) : QrCodeState()
