package app.powerselect.repository

import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.apps.android.universe.repository.powerselect.v2.PowerSelectRepositoryV2Impl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps the cached config flow to the config of a single component.
 */
class PowerSelectConfigFactory(
    private val repository: PowerSelectRepositoryV2Impl
) : Function1<ComponentId, Flow<Any?>> {
    /**
     * Emits on every cached config update; emits null while the cache holds no config for this
     * component.
     */
    override fun invoke(componentId: ComponentId): Flow<Any?> =
        repository.cacheDataSource.configFlow()
            .map { configs -> configs[componentId] }
}
