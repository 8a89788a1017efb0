/*
 * Merges the repository's power class label streams, one per component, into one stream of a map
 * from component id to selectable power classes. execute builds one flow per id and combine merges
 * their latest values into a map. copyPowerClasses then keeps only the entries that have a value,
 * and the result is always wrapped in Resource.Success.
 */
package app.powerselect

import app.apierror.Resource
import app.powerselect.repository.PowerSelectRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import powerselect.PowerSelectOptions
import app.device2.GarvaVoRequestType.ComponentId

class ObservePowerSelectOptionsUseCase(
    internal val powerSelectRepository: PowerSelectRepository,
) {
    fun execute(
        componentIds: java.util.ArrayList<ComponentId>,
        addSelectedPowerClassToOptions: Boolean
    ): Flow<Resource<Map<ComponentId, PowerSelectOptions>>> {
        // With no ids there is nothing to combine, so a single empty success is emitted directly.
        if(componentIds.isEmpty()) return flowOf(Resource.Success(emptyMap()))
        // combine emits only after every component's flow has emitted at least once. Duplicate ids
        // collapse in toMap, with the last one winning. distinctUntilChanged then drops a map
        // equal to the one just emitted.
        return combine(
            componentIds.map { componentId ->
                powerSelectRepository.observePowerClassLabels(
                    componentId,
                    addSelectedPowerClassToOptions
                ).map { Pair(componentId, it) }
            },
        ) { powerClasses: Array<Pair<ComponentId, Resource<PowerSelectOptions?>>> ->
            powerClasses.toMap()
        }.flatMapLatest { powerClasses ->
            flowOf(Resource.Success(powerClasses.copyPowerClasses()))
        }.distinctUntilChanged()
    }
}

/**
 * Example: {A: value with classes [x, y], B: null value} becomes {A: PowerSelectOptions([x, y])}.
 * B is left out rather than reported, and the class list is copied with toList.
 */
private fun Map<ComponentId, Resource<PowerSelectOptions?>>.copyPowerClasses(): Map<ComponentId, PowerSelectOptions> {
    return buildMap {
        this@copyPowerClasses.forEach { entry ->
            val activePowerClass = entry.value.value

            if (activePowerClass != null ) {
                put(
                    entry.key,
                    PowerSelectOptions(
                        activePowerClass.powerClasses.toList()
                    ),
                )
            }
        }
    }
}
