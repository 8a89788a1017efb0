/*
 * Singleton function that returns a GridSettingTypeId's name, passed as idNameFunction by
 * metaDataForGridSettingTypeIds.
 */
package de.telnevio.data.device_installation_universe.datasource.gridcode

import gridsettingmodel.GridSettingTypeId

object GridSettingTypeIdNameFunction : (GridSettingTypeId) -> String {
    override fun invoke(settingType: GridSettingTypeId) = settingType.name
}
