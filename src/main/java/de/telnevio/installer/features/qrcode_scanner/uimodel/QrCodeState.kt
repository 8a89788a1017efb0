/*
 * A sealed base type, so a when over its subclasses can be exhaustive without an else branch.
 */
package de.telnevio.installer.features.qrcode_scanner.uimodel

sealed class QrCodeState
