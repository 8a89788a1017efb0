/*
 * Mutable feed-in tariff and hint text, starting at 0.0 and an empty string.
 */
package de.telnevio.domain.customer.entity

class FeedInState {
    var feedInTariff: Double = 0.0
    var feedInHint: String = ""
}
