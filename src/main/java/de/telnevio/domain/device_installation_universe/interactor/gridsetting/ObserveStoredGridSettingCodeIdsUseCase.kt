/*
 * Watches the stored grid setting code id of each requested component through the reset repository
 * and merges them into one map, emitted as a successful resource. A new map is built whenever any
 * component's state changes, and equal consecutive maps are dropped.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridsetting

import app.device2.GarvaVoRequestType.ComponentId
import app.gridsettings.model.GridSettingCodeId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.domain.reset.ResetRepository
import app.apierror.Resource

class ObserveStoredGridSettingCodeIdsUseCase(
    private val repository: ResetRepository,
) {
    operator fun invoke(components: Set<ComponentId>) = execute(components)

    fun execute(
        components: Set<ComponentId>,
    ): Flow<Resource<Map<ComponentId, GridSettingCodeId>>> {
        // An empty set yields one success with an empty map instead of combining no flows.
        if (components.isEmpty()) {
            return flowOf(Resource.Success(emptyMap()))
        }

        // combine emits only after every component flow has emitted once; a null state or value
        // gives a null code id, so A with "x" and B with null produce a map holding only A.
        return combine(components.map { componentId ->
            repository.observeState(componentId).map { state ->
                componentId to state?.value?.let(::GridSettingCodeId)
            }
        }) { pairs ->
            // Components without a stored code id are left out of the map.
            pairs.asSequence()
                .mapNotNull { (componentId, codeId) -> codeId?.value?.let { componentId to GridSettingCodeId(it) } }
                .toMap()
        }.map { Resource.Success(it) }.distinctUntilChanged()
    }
}
