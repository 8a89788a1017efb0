/*
 * A QrCodeState that carries the SSID of a device Wi-Fi connection that succeeded.
 */
package de.telnevio.installer.features.qrcode_scanner.uimodel

data class DeviceWifiConnectionSuccess(val ssid: String) : QrCodeState()
