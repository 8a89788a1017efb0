/*
 * Holds the already-resolved text labels for the self-test PDF, which are passed in as plain
 * strings rather than looked up here.
 */
package app.selftest.model

data class SelftestPdfStrings(
    val autotestTitle: String,
    val serialNumber: String,
    val deviceInfo: String,
    val deviceType: String,
    val testDate: String,
    val summary: String,
    val timestamp: String,
    val subtestName: String,
    val measuredValue: String,
    val normValue: String,
    val disconnectionTimeInSeconds: String,
    val testOutcomeTagName: String,
    val testOutcomeGood: String,
    val testOutcomeBad: String
)
