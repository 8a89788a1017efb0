/*
 * Pairs enriched grid setting configurations, keyed by component id, with a map of device infos.
 * Equality and hashing are based on both maps.
 */
package app.grid.settings

import component.ComponentConfig
import grid.settings.model.EnrichedGridSettingConfigurationState

class GridSettingWithDeviceInfo(
    val enrichedConfigs: Map<ComponentConfig.ComponentId, EnrichedGridSettingConfigurationState>,
    val deviceInfos: LinkedHashMap<*, *>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridSettingWithDeviceInfo) return false

        if (enrichedConfigs != other.enrichedConfigs) return false
        // Map equality ignores LinkedHashMap insertion order, so two holders with the same entries
        // in different orders are equal.
        if (deviceInfos != other.deviceInfos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enrichedConfigs.hashCode()
        result = 31 * result + deviceInfos.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetGridSettingWithDeviceInfo(enrichedConfigs=$enrichedConfigs, deviceInfos=$deviceInfos)"
    }
}
