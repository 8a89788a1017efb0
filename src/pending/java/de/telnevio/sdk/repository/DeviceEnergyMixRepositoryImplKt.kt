/*
 * Multiplies a non-negative rate by a total, giving NaN when either value is null or the rate is
 * negative.
 */
@file:JvmName("DeviceEnergyMixRepositoryImplKt")

package de.telnevio.sdk.repository

internal fun Double?.asPercentFrom(totalConsumption: Double?): Float =
    if (this != null && totalConsumption != null && this >= 0) this.toFloat() * totalConsumption.toFloat() else Float.NaN
