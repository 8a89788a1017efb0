/*
 * A QrCodeState that holds only a message string, so equal messages give equal states.
 */
package de.telnevio.installer.features.qrcode_scanner.uimodel

data class QrCodeError(val message: String) : QrCodeState()
