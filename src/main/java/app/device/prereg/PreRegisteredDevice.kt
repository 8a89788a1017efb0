/*
 * Gives a product identification code its own type, held as a plain String where possible.
 */
package app.device.prereg

@JvmInline
value class PreRegisteredDevice(val productIdentificationCode: String)
