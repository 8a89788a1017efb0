/*
 * Mutable daily-profile settings: an optional id that starts null, a residents count starting at
 * zero, and an empty hint.
 */
package de.telnevio.domain.customer.entity

class DailyProfileState {
    var dailyProfileId: String? = null
    @JvmField var profileResidentsCount: Int = 0
    var dailyProfileHint: String = ""
}
