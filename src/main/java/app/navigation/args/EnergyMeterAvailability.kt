/*
 * Tells whether an energy meter is available: Data carries its configuration and is always
 * available, while NoData holds the flag itself.
 */
package app.navigation.args

import app.energy2.WelbeDexConfiguration

interface EnergyMeterAvailability {

    val isEnergyMeterAvailable: Boolean

    data class Data(
        val welbeDexConfiguration: WelbeDexConfiguration,
    ) : EnergyMeterAvailability {
        /**
         * Fixed to true and not a constructor parameter, so the generated equality compares only
         * the configuration.
         */
        override val isEnergyMeterAvailable = true

        // The constant availability flag still takes part in hash code and string form.
        override fun hashCode(): Int = isEnergyMeterAvailable.hashCode() * 31 + welbeDexConfiguration.hashCode()

        override fun toString(): String =
            "Data(isEnergyMeterAvailable=$isEnergyMeterAvailable, welbeDexConfiguration=$welbeDexConfiguration)"
    }

    data class NoData(
        override val isEnergyMeterAvailable: Boolean,
    ) : EnergyMeterAvailability
}
