/*
 * Pairs a current reactive power mode with the modes that can be chosen, in a Core and a Meta
 * variant, each typed to the matching EnrichedReactivePowerMode subtype.
 */
package de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common

import java.io.Serializable

sealed interface EnrichedReactivePowerConfiguration {
    val currentEnrichedMode: EnrichedReactivePowerMode?
    val availableEnrichedModes: List<EnrichedReactivePowerMode>

    /**
     * The current mode may be null, and nothing checks that it appears in the available list.
     */
    data class Core(
        override val currentEnrichedMode: EnrichedReactivePowerMode.Core?,
        override val availableEnrichedModes: ArrayList<EnrichedReactivePowerMode.Core>
    ) : EnrichedReactivePowerConfiguration, Serializable

    data class Meta(
        override val currentEnrichedMode: EnrichedReactivePowerMode.Meta?,
        override val availableEnrichedModes: ArrayList<EnrichedReactivePowerMode.Meta>
    ) : EnrichedReactivePowerConfiguration, Serializable
}
