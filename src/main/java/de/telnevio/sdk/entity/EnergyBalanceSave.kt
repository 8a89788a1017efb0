/*
 * Holds a saved energy balance, its save time and a validity flag.
 */
package de.telnevio.sdk.entity

import org.threeten.bp.LocalDateTime

class EnergyBalanceSave(val isValid: Boolean, val saveTime: LocalDateTime, val balance: CurrentEnergyBalance)
