/*
 * When invoked with a successful Unit result, saves the stored SetState through service.api and
 * returns that save's result; the incoming result's content is unused.
 */
package de.telnevio.apps.android.universe.repository.gridcode.v2

import de.telnevio.apps.android.core.AppResult
import de.telnevio.apps.android.universe.cache.UniverseValueState
import sd.GridCodeLookup

class SetPlantGridCodeIdAction(
    private val service: GridCodeLookup,
    private val state: UniverseValueState.SetState
) : suspend (AppResult.Success<Unit>) -> AppResult<Unit> {
    override suspend operator fun invoke(result: AppResult.Success<Unit>): AppResult<Unit> = service.api.save(state)
}
