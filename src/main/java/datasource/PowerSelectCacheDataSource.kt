package datasource

import app.device2.GarvaVoRequestType.ComponentId
import app.result.Result2
import app.result.ValueState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import powerselect.PowerSelectConfiguration
import powerselect.PowerSelectOptions

/**
 * The power class and the power class options read from (or written to) each device during the
 * installation, for PowerSelectRepositoryV2Impl.
 */
class PowerSelectCacheDataSource {
    private val configs = MutableStateFlow<Map<ComponentId, ValueState<PowerSelectConfiguration>>>(emptyMap())
    private val options = MutableStateFlow<Map<ComponentId, ValueState<PowerSelectOptions>>>(emptyMap())

    val configCache: StateFlow<Map<ComponentId, ValueState<PowerSelectConfiguration>>> get() = configs
    val optionsCache: StateFlow<Map<ComponentId, ValueState<PowerSelectOptions>>> get() = options

    /** Keeps a read's or write's result: a success replaces the class, an error keeps the former one with the reason. */
    suspend fun updateCacheState(result: Result2<PowerSelectConfiguration>, componentId: ComponentId) =
        configs.update { it + (componentId to it[componentId].next(result)) }

    suspend fun updateOptionsCacheState(result: Result2<PowerSelectOptions>, componentId: ComponentId) =
        options.update { it + (componentId to it[componentId].next(result)) }

    suspend fun clearCache() {
        configs.value = emptyMap()
        options.value = emptyMap()
    }

    private fun <T> ValueState<T>?.next(result: Result2<T>): ValueState<T> = when (result) {
        is Result2.Success -> result.value?.let { ValueState.Success(it) } ?: ValueState.NotSet
        is Result2.Error -> ValueState.Error(this?.value, result.reason)
    }
}
