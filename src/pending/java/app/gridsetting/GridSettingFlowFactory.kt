/*
 * Maps a component id to grid setting data read from the cache data source rather than from the
 * endpoint.
 */
package app.gridsetting

import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.apps.android.universe.repository.gridsetting.v1.GridSettingRepositoryV1DataSource

class GridSettingFlowFactory(private val repository: GridSettingRepositoryV1DataSource) :
    Function1<ComponentId, Any?> {
    override fun invoke(componentId: ComponentId): Any? {
        // Takes the cache's whole state flow and narrows it to this component through
        // mapGridSettingSource.
        return repository.cacheDataSource.stateFlow().mapGridSettingSource(componentId)
    }
}
