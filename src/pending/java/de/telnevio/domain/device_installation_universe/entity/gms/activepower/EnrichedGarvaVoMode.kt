/*
 * Pairs a GmsGarvaVoMode with a nullable name; data-class equality compares both fields.
 */
package de.telnevio.domain.device_installation_universe.entity.gms.activepower

import de.telnevio.apps.android.universe.entity.gms.activepower.GmsGarvaVoMode
import java.io.Serializable

data class EnrichedGarvaVoMode(val mode: GmsGarvaVoMode, val name: String?) : Serializable
