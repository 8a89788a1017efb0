package config

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** How often the energy balance is loaded again (SharedViewModel), as EnergyBalanceViewModel does it. */
object RefreshConfig {
    object Intervals {
        /** Plants that send live values. */
        val liveInterval: Duration = 5.seconds
        /** All other plants. */
        val pollInterval: Duration = 60.seconds
    }
}
