/*
 * Pairs a GmsReactivePowerMetaMode with a nullable name, so the same mode under different names
 * compares unequal.
 */
package de.telnevio.domain.device_installation_universe.entity.gms.reactivepower

import de.telnevio.apps.android.universe.entity.gms.reactivepower.meta.GmsReactivePowerMetaMode
import java.io.Serializable

data class EnrichedReactivePowerMetaMode(val mode: GmsReactivePowerMetaMode, val name: String?) : Serializable
