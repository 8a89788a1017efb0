/*
 * Mutable state in which dailyProfileId stays null until set and the residents count starts at 0.
 */
package app.model

data class DailyProfileState(
    var dailyProfileHint: String = "",
    var dailyProfileId: String? = null,
    var profileResidentsCount: Int = 0
)
