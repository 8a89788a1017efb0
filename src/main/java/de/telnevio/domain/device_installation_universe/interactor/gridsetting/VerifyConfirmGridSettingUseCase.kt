/*
 * Merges the grid-setting confirmation checks of several components into one result flow. Each
 * component's repository flow is tagged with its id and combined into a map, which is reduced to a
 * single Loading, Error or Success. The flow emits Loading first and drops consecutive equal
 * results.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridsetting

import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.apps.android.universe.cache.UniverseValueState
import app.configs.toMapFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.gridsetting.GridSettingRepository
import app.apierror.Resource

class VerifyConfirmGridSettingUseCase(
    private val repository: GridSettingRepository
) {

    fun execute(
        componentIdConfigs: Set<ComponentId>
    ): Flow<Resource<Unit>> {
        // An empty set returns a single Success at once, without calling the repository.
        if (componentIdConfigs.isEmpty()) return flowOf(Resource.Success(Unit))

        return combine(
            componentIdConfigs.map { componentId ->
                val setState = UniverseValueState.SetState.AutoSet
                // combine waits until every component flow has emitted once, then re-emits the
                // whole map whenever any one of them changes.
                repository.verifyConfirmation(componentId)
                    .map { componentId to it }
            }
        ) { results -> results.toMap() }
            .map { results ->
                // Any loading component keeps the whole result loading; otherwise every
                // non-successful component makes it an error built from the failed ones.
                when {
                    results.any { it.value is Resource.Loading } -> Resource.Loading<Unit>(null)
                    results.any { it.value !is Resource.Success } -> Resource.Error<Unit>(
                        buildMap<ComponentId, Resource.Error<*>> {
                            // For example, {A: Success, B: Error} gives an Error whose map holds
                            // only B.
                            results.forEach { (key, value) -> if (value is Resource.Error) put(key, value) }
                        }.toMapFilter()
                    )
                    else -> Resource.Success(Unit)
                }
            }
            .onStart { emit(Resource.Loading(null)) }
            .distinctUntilChanged()
    }
}
