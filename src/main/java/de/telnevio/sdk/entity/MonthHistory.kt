/*
 * Month-scoped History of a plant's PV generation and consumption series, with minimalSetup
 * defaulting to true.
 */
package de.telnevio.sdk.entity

class MonthHistory(
    override val plantId: String,
    override val plantName: String,
    override val pvGeneration: List<TimePointMeasurement>,
    override val consumption: List<TimePointMeasurement>,
    override var minimalSetup: Boolean = true
) : History() {
}
