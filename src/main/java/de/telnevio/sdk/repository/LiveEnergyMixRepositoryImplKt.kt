/*
 * Multiplies a rate by total consumption; for example, 0.5 and 8.0 give 4.0. A null or negative
 * rate, or a null total, gives NaN.
 */
@file:JvmName("LiveEnergyMixRepositoryImplKt")

package de.telnevio.sdk.repository

internal fun Double?.asPercentFrom(totalConsumption: Double?): Float =
    if (this == null || this < 0 || totalConsumption == null) {
        Float.NaN
    } else {
        this.toFloat() * totalConsumption.toFloat()
    }
