/*
 * Declares how grid settings are read and changed for one component. The observe and refresh calls
 * give GridSettingOptions, the status and update calls give GridSettingConfigState, and every
 * result comes wrapped in Resource.
 */
package app.gridsetting

import app.device2.GarvaVoRequestType.ComponentId
import app.apierror.Resource
import gridsettings2.GridSettingConfigState
import de.telnevio.apps.android.universe.cache.UniverseValueState
import app.gridsettings.model.GridSettingConfigUpdateParams
import app.gridsettings.model.GridSettingOptions
import kotlinx.coroutines.flow.Flow

interface GridSettingRepository {
    fun observeGridSetting(componentId: ComponentId): Flow<Resource<GridSettingOptions>>

    fun refreshGridSetting(componentId: ComponentId): Flow<Resource<GridSettingOptions>>

    /**
     * The caller chooses with refresh whether the status is fetched again or only observed, in one
     * flow for both cases.
     */
    fun observeGridSettingStatus(componentId: ComponentId, refresh: Boolean): Flow<Resource<GridSettingConfigState>>

    /**
     * Takes the new config params together with a SetState from the universe cache value state,
     * and reports the resulting config state as a flow.
     */
    fun updateGridSetting(
        componentId: ComponentId,
        configParams: GridSettingConfigUpdateParams,
        setState: UniverseValueState.SetState,
    ): Flow<Resource<GridSettingConfigState>>

    fun verifyConfirmation(componentId: ComponentId): Flow<Resource<Unit>>

    fun reset()

    /**
     * Unlike the other calls, this suspends and returns one Resource instead of a flow.
     */
    suspend fun awaitUpdate(): Resource<GridSettingConfigState>
}
