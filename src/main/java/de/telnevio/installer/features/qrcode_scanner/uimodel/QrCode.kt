/*
 * A QrCodeState that wraps one QrEntityModel; equality compares all of that model's fields.
 */
package de.telnevio.installer.features.qrcode_scanner.uimodel

data class QrCode(val qrEntityModel: QrEntityModel) : QrCodeState()
