/*
 * Turns a set of component ids into one flow of maps from each component to its stored grid
 * setting type id. Each component gets its own repository flow, and combining them rebuilds the
 * whole map on any emission, wrapped as a success and re-emitted only when it changes.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridsetting

import app.device2.GarvaVoRequestType
import app.apierror.Resource
import app.gridsettings.model.GridSettingTypeId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.domain.reset.ResetRepository
import kotlinx.coroutines.flow.distinctUntilChanged

class ObserveStoredGridSettingTypeIdsUseCase(
    private val gridSettingRepository: ResetRepository,
) {
    operator fun invoke(components: Set<GarvaVoRequestType.ComponentId>) = execute(components)

    fun execute(
        components: Set<GarvaVoRequestType.ComponentId>,
    ): Flow<Resource<Map<GarvaVoRequestType.ComponentId, GridSettingTypeId>>> {
        if (components.isEmpty()) {
            // An empty set gets a single empty success, because combining zero flows would emit
            // nothing.
            return flowOf(Resource.Success(emptyMap()))
        }
        val flows = components.map { componentId ->
            observeStoredGridSettingTypeIdForComponent(componentId)
        }

        // The first map appears only after every component flow has emitted at least once.
        return (
            combine(flows) { idPairs ->
                // Components without a stored type id are left out of the map
                idPairs.asSequence().mapNotNull { (componentId, id) ->
                    id?.let { componentId to it }
                }.toMap()
            }.map {
                Resource.Success(it)
            }
        ).distinctUntilChanged()
    }

    /**
     * A missing setting or value yields a null id, which the combined map then leaves out.
     */
    private fun observeStoredGridSettingTypeIdForComponent(
        componentId: GarvaVoRequestType.ComponentId,
    ) = gridSettingRepository.observeSettings(componentId)
        .map { id ->
            componentId to id?.value?.let { GridSettingTypeId(it) }
        }
}
