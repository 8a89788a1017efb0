package app.mapping4

import api.gridsettings.LocationSourceBase
import app.gridsettings.model.GridSettingCodeId
import app.gridsettings.model.GridSettingOptions
import app.gridsettings.model.GridSettingPhaseId

/**
 * Mapper for converting grid setting API models to domain models
 */
object ProductStatusMapper {
    
    /**
     * Map API LocationSourceBase to domain grid setting options
     */
    fun LocationSourceBase.toDomain(): GridSettingOptions? {
        // Null when the properties or their grid setting values are missing; "NaN" and "NaNStt"
        // phase entries are dropped.
        return properties?.gridSetting?.values?.let { values ->
            GridSettingOptions(
                gridSettingCodeIds = values.mapNotNull { it?.let { GridSettingCodeId(it) } }.toSet(),
                gridSettingPhaseIds = properties.phaseAssignment?.values.orEmpty()
                    .mapNotNull { if (it !in listOf("NaN", "NaNStt")) it else null }
                    .map { GridSettingPhaseId(it) }
                    .toSet()
            )
        }
    }
}
