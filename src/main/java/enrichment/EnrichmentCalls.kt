package enrichment

import app.gridsettings.model.GridSettingCodeId
import app.gridsettings.model.GridSettingPhaseId
import app.gridsettings.model.GridSettingTypeId
import grid.settings.model.GridSettingCode
import grid.settings.model.GridSettingCodeMetaData
import grid.settings.model.GridSettingPhase
import grid.settings.model.GridSettingPhaseMetaData
import grid.settings.model.GridSettingType
import grid.settings.model.GridSettingTypeMetaData

// The grid-setting use cases call the three lookups of EnrichmentKt by their own names, with the id
// as the first argument; in EnrichmentKt all three are String.enrich overloads.

internal fun enrichWithCode(id: String, allEnrichment: Map<GridSettingCodeId, GridSettingCodeMetaData>): GridSettingCode =
    id.enrich(allEnrichment)

internal fun enrichWithInfo(id: String, enrichmentInfo: Map<GridSettingPhaseId, GridSettingPhaseMetaData>): GridSettingPhase =
    id.enrich(enrichmentInfo)

internal fun enrichWithSpec(id: String, allEnrichment: Map<GridSettingTypeId, GridSettingTypeMetaData>): GridSettingType =
    id.enrich(allEnrichment)
