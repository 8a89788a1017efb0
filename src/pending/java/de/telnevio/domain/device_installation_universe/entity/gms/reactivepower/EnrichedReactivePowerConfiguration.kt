/*
 * Holds an optional current reactive-power mode together with the list of available modes,
 * serializably.
 */
package de.telnevio.domain.device_installation_universe.entity.gms.reactivepower

import java.io.Serializable

data class EnrichedReactivePowerConfiguration(val currentEnrichedMode: EnrichedReactivePowerMetaMode?, val availableEnrichedModes: List<EnrichedReactivePowerMetaMode>) : Serializable
