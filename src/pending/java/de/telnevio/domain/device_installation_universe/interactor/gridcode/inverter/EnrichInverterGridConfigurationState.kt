/*
 * Joins three keyed lookup results with the selected grid code, grid code key and phase assignment
 * id into one EnrichedGridConfiguration. combine returns null when any input is Empty. Otherwise
 * each result's data, or an empty map, serves as a lookup table, and each selected id is wrapped
 * with whatever universe values that table holds for it.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import de.telnevio.apps.android.core.AppResult
import pf.CountryCodeDetail
import pf.CountryCodeEntry
import pf.EnrichedGridConfiguration
import pf.GridCodeDetail
import pf.GridCodeEntry
import pf.GridCodeOption
import pf.GridDetail
import xa.GridCode
import ya.GridCodeGroups
import ya.GridCodeKey
import ya.PhaseAssignmentId

internal class EnrichInverterGridConfigurationState(
    private val gridCode: String?,
    private val gridCodeKey: String?,
    private val phaseAssignmentId: String?,
    private val gridCodeGroups: GridCodeGroups,
    private val gridCodeMetaDataDataSource: GridCodeMetaDataDataSourceImpl
) {

    fun combine(
        grids: AppResult<Map<GridCode, GridDetail>>,
        gridCodeEntries: AppResult<Map<GridCodeKey, GridCodeDetail>>,
        countryCodes: AppResult<Map<PhaseAssignmentId, CountryCodeDetail>>
    ): EnrichedGridConfiguration? {
        return when {
            // Only Empty stops the merge; Loading or Failure inputs still proceed with whatever
            // dataOrNull yields.
            grids is AppResult.Empty || gridCodeEntries is AppResult.Empty || countryCodes is AppResult.Empty -> null
            else -> {
                // A missing data map falls back to an empty one, so the lookups below give null
                // universe values rather than failing.
                val grids = grids.dataOrNull() ?: emptyMap()
                val gridCodeEntries = gridCodeEntries.dataOrNull() ?: emptyMap()
                val countryCodeEntries = countryCodes.dataOrNull() ?: emptyMap()
                // A null selected id leaves its part of the result null, while an id with no
                // matching map entry still yields an option, just with null universe values.
                val gridCodeOption = gridCode?.let {
                    GridCodeOption(
                        gridCode = it,
                        universeValues = grids[GridCode(it)]?.universeValues,
                        gridTypeName = gridCodeMetaDataDataSource.gridTypeNames.nameFor(it)

                    )
                }
                val gridCodeEntryPair = gridCodeKey?.let {
                    GridCodeEntry(
                        gridCodeKey = it,
                        universeValues = gridCodeEntries[GridCodeKey(it)]?.universeValues
                    )
                }
                val countryCodeEntryPair = phaseAssignmentId?.let {
                    CountryCodeEntry(
                        phaseAssignmentId = it,
                        universeValue = countryCodeEntries[PhaseAssignmentId(it)]?.universeValue
                    )
                }
                // Each group keeps its key and member order, and each member id is looked up in
                // the same grid code map as the selected key; for example, a group with ids a and
                // b becomes two entries, with null values for any id the map lacks.
                val gridCodeGroups = gridCodeGroups.groups.mapValues { entry ->
                    entry.value.map { details ->
                        GridCodeEntry(
                            gridCodeKey = details.id,
                            universeValues = gridCodeEntries[GridCodeKey(id = details.id)]?.universeValues
                        )
                    }
                }
                EnrichedGridConfiguration(
                    gridCodeOption,
                    gridCodeEntryPair,
                    countryCodeEntryPair,
                    gridCodeGroups
                )
            }
        }
    }
}
