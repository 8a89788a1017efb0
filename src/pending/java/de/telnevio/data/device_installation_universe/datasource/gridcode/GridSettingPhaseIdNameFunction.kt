/*
 * Singleton function that returns a GridSettingPhaseId's name, passed as idNameFunction by
 * metaDataForGridSettingPhaseIds.
 */
package de.telnevio.data.device_installation_universe.datasource.gridcode

import gridsettingmodel.GridSettingPhaseId

object GridSettingPhaseIdNameFunction : (GridSettingPhaseId) -> String {
    override fun invoke(phaseRow: GridSettingPhaseId) = phaseRow.name
}
