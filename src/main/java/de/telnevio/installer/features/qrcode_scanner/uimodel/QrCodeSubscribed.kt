/*
 * Unlike the other states, this is not a data class, so two instances are equal only when they are
 * the same object.
 */
package de.telnevio.installer.features.qrcode_scanner.uimodel

import androidx.camera.core.ImageAnalysis

class QrCodeSubscribed(val imageAnalysis: ImageAnalysis) : QrCodeState()
