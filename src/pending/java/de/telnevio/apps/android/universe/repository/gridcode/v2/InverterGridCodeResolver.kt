/*
 * Resolves the grid code for a country against the list of allowed grid codes. The country lookup
 * gives an id, and a match in the list yields success.
 */
package de.telnevio.apps.android.universe.repository.gridcode.v2

import de.telnevio.apps.android.core.AppError
import de.telnevio.apps.android.core.AppResult
import sd.GridCodeLookup
import xa.GridCode

class InverterGridCodeResolver(
    private val gridCodeLookup: GridCodeLookup,
    private val countryCode: String
) : suspend (AppResult.Success<List<GridCode>>) -> AppResult<GridCode> {
    override suspend operator fun invoke(result: AppResult.Success<List<GridCode>>): AppResult<GridCode> {
        // A null id means the country has no mapping.
        val gridCodeLookupId = gridCodeLookup.countryLookup.lookup(countryCode)
        // For example, lookup id A with list ids [B, A] gives true; an empty list or ids [B] gives
        // false.
        val hasAllowedGridCodeId = gridCodeLookupId != null && result.data.any { it.id == gridCodeLookupId }
        return if (gridCodeLookupId != null && hasAllowedGridCodeId)
            // The result is a new GridCode built from the looked-up id, not the matching list
            // element.
            AppResult.Success(GridCode(gridCodeLookupId))
        else
            AppResult.Failure(error = AppError.Unknown, throwable = Throwable("No allowed grid code found for given country code."))
    }
}
