/*
 * Wraps a reactive power mode with an optional name: Core holds a ModeSetting and Meta a
 * ModeOption, narrowing the shared mode property.
 */
package de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common

import java.io.Serializable
import reactivepower.mode.ReactivePowerMode

sealed interface EnrichedReactivePowerMode {
    val mode: ReactivePowerMode
    val name: String?

    data class Core(
        override val mode: ReactivePowerMode.ModeSetting,
        override val name: String?
    ) : EnrichedReactivePowerMode, Serializable

    data class Meta(
        override val mode: ReactivePowerMode.ModeOption,
        override val name: String?
    ) : EnrichedReactivePowerMode, Serializable
}
