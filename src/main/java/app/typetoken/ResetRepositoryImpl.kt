package app.typetoken

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import app.gridsettings.model.GridSettingCodeId
import app.gridsettings.model.GridSettingTypeId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The grid codes and grid types the installer has chosen per device on the grid settings screens,
 * kept for the running installation until they are written to the devices (then [reset]).
 * componentmapping.ComponentMappingDelegate (the app's ResetRepository) forwards to it.
 */
class ResetRepositoryImpl {

    private val codes = MutableStateFlow<Map<ComponentId, GridSettingCodeId>>(emptyMap())
    private val types = MutableStateFlow<Map<ComponentId, GridSettingTypeId>>(emptyMap())

    /** Forgets every choice. */
    suspend fun reset() {
        codes.value = emptyMap()
        types.value = emptyMap()
    }

    /** The device's chosen grid code, null while none is chosen. */
    fun observeState(componentId: ComponentId): Flow<GridSettingCodeId?> =
        codes.map { it[componentId] }.distinctUntilChanged()

    /** Stores the codes; a null code removes the device's choice. */
    fun saveStates(componentMapping: Map<ComponentId, GridSettingCodeId?>): Flow<Resource<Unit>> = flow {
        codes.update { it.merged(componentMapping) }
        emit(Resource.Success(Unit))
    }

    /** The device's chosen grid type, null while none is chosen. */
    fun observeSettings(componentId: ComponentId): Flow<GridSettingTypeId?> =
        types.map { it[componentId] }.distinctUntilChanged()

    /** Stores the types; a null type removes the device's choice. */
    fun saveSettings(componentMapping: Map<ComponentId, GridSettingTypeId?>): Flow<Resource<Unit>> = flow {
        types.update { it.merged(componentMapping) }
        emit(Resource.Success(Unit))
    }

    private fun <V : Any> Map<ComponentId, V>.merged(changes: Map<ComponentId, V?>): Map<ComponentId, V> =
        toMutableMap().apply {
            changes.forEach { (component, value) -> if (value == null) remove(component) else put(component, value) }
        }
}
