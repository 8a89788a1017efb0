/*
 * Three enrich overloads turn a raw string id into a phase, code or type model by wrapping it in
 * the matching typed id and looking up a display name in a metadata map. The compiler picks the
 * overload from the map's key type. When the map has no entry for the id, the model still carries
 * the id and its name is null.
 */
package enrichment

import grid.settings.model.GridSettingCode
import grid.settings.model.GridSettingCodeMetaData
import grid.settings.model.GridSettingPhase
import grid.settings.model.GridSettingPhaseMetaData
import grid.settings.model.GridSettingType
import grid.settings.model.GridSettingTypeMetaData
import app.gridsettings.model.GridSettingCodeId
import app.gridsettings.model.GridSettingPhaseId
import app.gridsettings.model.GridSettingTypeId

internal fun String.enrich(
    enrichmentInfo: Map<GridSettingPhaseId, GridSettingPhaseMetaData>,
): GridSettingPhase {
    return GridSettingPhase(
        gridSettingPhaseId = GridSettingPhaseId(this),
        name = enrichmentInfo[GridSettingPhaseId(this)]?.name
    )
}

internal fun String.enrich(
    allEnrichment: Map<GridSettingCodeId, GridSettingCodeMetaData>
): GridSettingCode {
    return GridSettingCode(
        gridSettingCodeId = GridSettingCodeId(this),
        name = allEnrichment[GridSettingCodeId(this)]?.name
    )
}

internal fun String.enrich(
    allEnrichment: Map<GridSettingTypeId, GridSettingTypeMetaData>
): GridSettingType {
    return GridSettingType(
        gridSettingTypeId = GridSettingTypeId(this),
        name = allEnrichment[GridSettingTypeId(this)]?.name
    )
}
