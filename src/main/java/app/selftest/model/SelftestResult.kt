/*
 * One subtest's outcome, with the measured and norm values each paired with their unit, plus the
 * disconnection time in seconds.
 */
package app.selftest.model

import de.telnevio.apps.android.digitaltwin.entity.selftest.SelftestOutcome

data class SelftestResult(
    val disconnectionTimeInSeconds: Double,
    val measuredValue: ValueUnit,
    val normValue: ValueUnit,
    val subtestName: String,
    val testOutcome: SelftestOutcome,
    val timestamp: String
)
