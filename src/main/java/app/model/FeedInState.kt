/*
 * Mutable state pairing a feed-in hint text with a tariff that starts at 0.0.
 */
package app.model

data class FeedInState(
    var feedInHint: String = "",
    var feedInTariff: Double = 0.0
)
