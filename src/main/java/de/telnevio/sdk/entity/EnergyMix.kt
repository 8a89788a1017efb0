/*
 * Holds one timestamped split of consumption across grid, PV and battery, with the autarky rate.
 */
package de.telnevio.sdk.entity

import org.threeten.bp.LocalDateTime

class EnergyMix(val time: LocalDateTime, val grid: Float, val pv: Float, val battery: Float, val autarkyRate: Float, val totalConsumption: Float) {

    companion object {
        /**
         * NaN marks every value as absent; the time is taken once, when the companion object is
         * first loaded.
         */
        val EMPTY = EnergyMix(LocalDateTime.now(), Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN)
    }
}
