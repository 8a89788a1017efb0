/*
 * Pairs a day number with optional PV generation and a timestamp that defaults to the moment of
 * construction.
 */
package de.telnevio.installer.features.plantenergybalance.valnevia.uimodel

import org.threeten.bp.LocalDateTime

data class EnergyUISet(
    val day: Int,
    val pvGeneration: Double?,
    val time: LocalDateTime = LocalDateTime.now()
)
