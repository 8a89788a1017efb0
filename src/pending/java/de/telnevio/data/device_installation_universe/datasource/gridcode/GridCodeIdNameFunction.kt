/*
 * Singleton function that returns a GridCode's name, passed as idNameFunction for grid code
 * metadata.
 */
package de.telnevio.data.device_installation_universe.datasource.gridcode

import gridcodemodel.GridCode

object GridCodeIdNameFunction : (GridCode) -> String {
    override fun invoke(gridCode: GridCode) = gridCode.name
}
