/*
 * Singleton function that returns a GridCodeKey's name, used as idNameFunction by
 * metaDataForGridTypeIds.
 */
package de.telnevio.data.device_installation_universe.datasource.gridcode

import gridtypemodel.GridCodeKey

object GridTypeIdNameFunction : (GridCodeKey) -> String {
    override fun invoke(gridTypeKey: GridCodeKey) = gridTypeKey.name
}
