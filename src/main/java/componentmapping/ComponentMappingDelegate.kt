package componentmapping

import app.apierror.Resource
import app.domain.reset.ResetRepository
import app.gridsettings.model.GridSettingCodeId
import app.gridsettings.model.GridSettingTypeId
import app.typetoken.ResetRepositoryImpl
import app.device2.GarvaVoRequestType.ComponentId
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of [ResetRepository] which forwards every call to [delegate].
 */
class ComponentMappingDelegate(private val delegate: ResetRepositoryImpl) : ResetRepository {

    /**
     * Every member forwards unchanged to delegate, so behaviour, threading and errors are those of
     * ResetRepositoryImpl.
     */
    override suspend fun reset() = delegate.reset()

    /**
     * The flow comes straight from delegate; collecting it here is the same as collecting it
     * there.
     */
    override fun observeState(componentIdConfig: ComponentId): Flow<GridSettingCodeId?> =
        delegate.observeState(componentIdConfig)

    /**
     * @param componentMapping mapping of [ComponentId] and their corresponding [GridSettingCodeId]
     * @return [Resource] containing status information
     */
    override fun saveStates(componentMapping: Map<ComponentId, GridSettingCodeId?>): Flow<Resource<Unit>> =
        delegate.saveStates(componentMapping)

    /**
     * Settings are observed per component like states, but as GridSettingTypeId instead of
     * GridSettingCodeId.
     */
    override fun observeSettings(componentIdConfig: ComponentId): Flow<GridSettingTypeId?> =
        delegate.observeSettings(componentIdConfig)

    /**
     * @param componentMapping mapping of [ComponentId] and their corresponding [GridSettingTypeId]
     * @return [Resource] containing status information
     */
    override fun saveSettings(componentMapping: Map<ComponentId, GridSettingTypeId?>): Flow<Resource<Unit>> =
        delegate.saveSettings(componentMapping)
}
