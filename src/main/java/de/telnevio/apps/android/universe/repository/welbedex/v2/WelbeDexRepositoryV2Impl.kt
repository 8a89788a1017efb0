/*
 * Reads and writes the device's energy management configuration through the endpoint and keeps the
 * last known configuration in one state flow. A read without refresh answers from that flow when
 * it holds a value; otherwise it emits Loading with the kept value and then the endpoint's
 * results, storing each success. Both writes store the configuration the device answers on success
 * and pass their results through the same wrapper.
 */
package de.telnevio.apps.android.universe.repository.welbedex.v2

import app.apierror.Resource
import app.energy2.BackupReserveSettings
import app.energy2.WelbeDexConfiguration
import de.telnevio.apps.android.digitaltwin.network.endpoint.welbedex.v2.WelbeDexApiDataSourceV2Impl
import de.telnevio.apps.android.universe.cache.UniverseValueState
import device.DeviceRepository
import energy.management.WelbeDexConfigurationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The device's energy management over its digital-twin data source, the last configuration read or
 * written kept in [cacheDataSource] (used by the configuration screens and
 * WelbeDexRepositoryFactory).
 */
class WelbeDexRepositoryV2Impl(
    private val endpoint: WelbeDexApiDataSourceV2Impl,
) : DeviceRepository {

    /**
     * Null until the first successful read or write; once set, reads without refresh answer from
     * it and do not reach the device.
     */
    internal val cacheDataSource = MutableStateFlow<WelbeDexConfigurationState?>(null)

    override fun getWelbeDexConfiguration(refresh: Boolean): Flow<Resource<WelbeDexConfigurationState>> = flow {
        val kept = cacheDataSource.value
        // With refresh false and a kept value the flow emits one Success and ends; refresh true,
        // or nothing kept yet, goes to the endpoint.
        if (!refresh && kept != null) {
            emit(Resource.Success(kept))
        } else {
            // Loading carries the kept value, null before the first read, so observers can go on
            // showing it while the device answers.
            emit(Resource.Loading(kept))
            // The mapping runs before onEach, so the cache holds the state form; only a Success
            // stores, so an Error or the Empty that toState makes of a valueless success keeps the
            // former value.
            emitAll(endpoint.getWelbeDex().map { it.toState() }.onEach { if (it is Resource.Success) cacheDataSource.value = it.value })
        }
    }

    override fun setBackupReserve(backupReserveSettings: BackupReserveSettings): Flow<Resource<Unit>> =
        WelbeDexRepositoryV2ImplSetBackupReserveMap(
            endpoint.setBackupReserve(backupReserveSettings).onEach { result ->
                // what the device answers after the write is the configuration from now on
                if (result is Resource.Success) result.value?.let { cacheDataSource.value = it.asState() }
            }
        )

    /**
     * As with the backup reserve, the cache is replaced only when the success carries a
     * configuration; a success without one keeps the former value.
     */
    override fun updateConfiguration(configuration: WelbeDexConfiguration): Flow<Resource<Unit>> =
        WelbeDexRepositoryV2ImplSetBackupReserveMap(
            endpoint.setWelbeDex(configuration).onEach { result ->
                if (result is Resource.Success) result.value?.let { cacheDataSource.value = it.asState() }
            }
        )

    /**
     * Every configuration stored here is marked AutoSet, including one the installer has just
     * written.
     */
    private fun WelbeDexConfiguration.asState() =
        WelbeDexConfigurationState(UniverseValueState(this, UniverseValueState.SetState.AutoSet))

    /**
     * A Success without a value becomes Empty, so neither callers nor the cache ever see
     * Success(null); the other states keep their kind and map their value if they have one.
     */
    private fun Resource<WelbeDexConfiguration>.toState(): Resource<WelbeDexConfigurationState> = when (this) {
        is Resource.Success -> value?.let { Resource.Success(it.asState()) } ?: Resource.Empty()
        is Resource.Loading -> Resource.Loading(value?.asState())
        is Resource.Empty -> Resource.Empty(value?.asState())
        is Resource.Error -> Resource.Error(reason, throwable, value?.asState())
    }
}
