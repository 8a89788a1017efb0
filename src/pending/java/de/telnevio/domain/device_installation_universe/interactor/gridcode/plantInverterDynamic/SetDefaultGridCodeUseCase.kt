/*
 * Makes sure a grid code is configured, writing the country's default code when none is set. The
 * public flow first emits Empty, then combines three inputs: the location's country code, the
 * cluster type and the currently selected grid code. If a code other than "None" is already
 * present, the result is Success; otherwise the default code for the country is read and written
 * back. MULTI_CLUSTER uses the group selection and the multi-cluster read and write calls, while
 * every other cluster type, including null, uses the plain ones.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.plantInverterDynamic

import de.telnevio.apps.android.universe.entity.device.ClusterType
import gridcode.GridCode
import location.LocationState
import repository.GridCodeRepository
import de.telnevio.apps.android.core.AppError
import de.telnevio.apps.android.core.AppResult
import result.toUnitResult
import resultflow.flatMapResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class SetDefaultGridCodeUseCase(
    private val configState: ConfigStateSource,
    private val gridCodeRepository: GridCodeRepository,
    private val clusterTypeSource: ClusterTypeSource
) {

    fun execute(): Flow<AppResult<*>> = flow {
        // The Empty with a null value is emitted before any upstream is collected, so a collector
        // gets a result at once.
        emit(AppResult.Empty(null))
        emitAll(setDefaultGridCodeNoGridCodeAvailable())
    }


    /**
     * Reduces either repository stream to the selected grid code's name wrapped in GridCode. It
     * keeps the same AppResult kind and, for a failure, the original error and cause.
     */
    private fun observeGridConfigurationState(clusterType: ClusterType?): Flow<AppResult<GridCode?>> =
        when (clusterType) {
            ClusterType.MULTI_CLUSTER -> gridCodeRepository.observeGridCodeGroups(true).map {
                val name = it.value?.selection.gridCode?.name
                val gridCode = name?.let { GridCode(it) }
                when (it) {
                    is AppResult.Success -> AppResult.Success(gridCode)
                    is AppResult.Empty -> AppResult.Empty(gridCode)
                    is AppResult.Loading -> AppResult.Loading(gridCode)
                    is AppResult.Failure -> AppResult.Failure(it.error, gridCode, it.cause)
                }
            }
            else -> gridCodeRepository.observeConfigState().map {
                val name = it.value?.gridConfiguration.gridCode?.name
                val gridCode = name?.let { GridCode(it) }
                when (it) {
                    is AppResult.Success -> AppResult.Success(gridCode)
                    is AppResult.Empty -> AppResult.Empty(gridCode)
                    is AppResult.Loading -> AppResult.Loading(gridCode)
                    is AppResult.Failure -> AppResult.Failure(it.error, gridCode, it.cause)
                }
            }
        }


    /**
     * Reads the default code for the country and then writes that code's name. A failed read
     * becomes DefaultGridCodeUnavailable, a failed write becomes GridCodeNotSet, and the final
     * value is turned into a Unit result.
     */
    private fun setDefaultGridCode(
        location: String,
        clusterType: ClusterType?
    ): Flow<AppResult<Unit>> {
        val defaultGridCode = when (clusterType) {
            ClusterType.MULTI_CLUSTER -> gridCodeRepository.readMultiClusterCode(location)
            else -> gridCodeRepository.readCode(location)
        }
        // With flatMapLatest, a newer read result cancels collection of any write flow still
        // running for an older one.
        return defaultGridCode
            .map {
                when (it) {
                    is AppResult.Success, is AppResult.Empty, is AppResult.Loading -> it
                    is AppResult.Failure -> it.copy(error = AppError.DefaultGridCodeUnavailable)
                }
            }
            .flatMapLatest { result ->
                result.flatMapResult { success ->
                    val name = success.value.name
                    val setGridCode = when (clusterType) {
                        ClusterType.MULTI_CLUSTER -> gridCodeRepository.writeMultiClusterCode(name)
                        else -> gridCodeRepository.writeCode(name)
                    }
                    setGridCode.map {
                        when (it) {
                            is AppResult.Success, is AppResult.Empty, is AppResult.Loading -> it
                            is AppResult.Failure -> it.copy(error = AppError.GridCodeNotSet)
                        }
                    }
                }
            }
            .map { it.toUnitResult() }
    }


    /**
     * A new country code restarts the cluster-type subscription, and a new cluster type restarts
     * the configuration subscription. flatMapConcat then handles each triple in order, collecting
     * its inner flow to the end before taking the next.
     */
    private fun setDefaultGridCodeNoGridCodeAvailable(): Flow<AppResult<*>> =
        configState.state()
            .map {
                // Loading and Unavailable give a null country code. Unless a code is already
                // configured, that leads to the "Location Not Set" failure.
                when (it) {
                    is LocationState.Detected -> it.location.countryCode
                    is LocationState.Manual -> it.countryCode
                    is LocationState.Loading, is LocationState.Unavailable -> null
                }
            }
            .flatMapLatest { location ->
                clusterTypeSource.state().flatMapLatest { clusterType ->
                    observeGridConfigurationState(clusterType).map { Triple(location, it, clusterType) }
                }
            }
            .flatMapConcat { (location, result, clusterType) ->
                result.flatMapResult { success ->
                    val currentName = success.value?.name
                    // a grid code other than "None" is already configured
                    if (currentName != null && currentName != "None") {
                        flowOf(AppResult.Success(Unit))
                    } else if (location != null) {
                        // For example, a Manual location with country code "DE" and a current name
                        // of "None" or null reaches this branch and calls setDefaultGridCode("DE",
                        // clusterType).
                        setDefaultGridCode(location, clusterType)
                    } else {
                        flowOf(AppResult.Failure(AppError.DefaultGridCodeUnavailable, Throwable("Location Not Set")))
                    }
                }
            }
}
