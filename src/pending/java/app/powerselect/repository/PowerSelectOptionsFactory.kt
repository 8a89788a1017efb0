package app.powerselect.repository

import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.apps.android.universe.repository.powerselect.v2.PowerSelectRepositoryV2Impl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps the cached options flow to the options of a single component.
 */
class PowerSelectOptionsFactory(
    private val repository: PowerSelectRepositoryV2Impl
) : Function1<ComponentId, Flow<Any?>> {
    /**
     * Emits on every cached options update; emits null while the cache holds no options for this
     * component.
     */
    override fun invoke(componentId: ComponentId): Flow<Any?> =
        repository.cacheDataSource.optionsFlow()
            .map { options -> options[componentId] }
}
