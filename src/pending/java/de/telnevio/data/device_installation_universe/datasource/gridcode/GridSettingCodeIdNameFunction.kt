/*
 * Singleton function that returns a GridSettingCodeId's name, passed as idNameFunction by
 * metaDataForGridSettingCodeIds.
 */
package de.telnevio.data.device_installation_universe.datasource.gridcode

import gridsettingmodel.GridSettingCodeId

object GridSettingCodeIdNameFunction : (GridSettingCodeId) -> String {
    override fun invoke(settingCode: GridSettingCodeId) = settingCode.name
}
