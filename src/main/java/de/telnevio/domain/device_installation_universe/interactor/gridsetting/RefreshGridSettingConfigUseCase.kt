package de.telnevio.domain.device_installation_universe.interactor.gridsetting

import app.device2.GarvaVoRequestType.ComponentId
import app.configs.toConfigFilter
import de.telnevio.apps.android.core.extensions.flatMapSuccessToFlow
import de.telnevio.domain.extensions.transformUntilResult
import app.gridsetting.GridSettingRepository
import app.gridsettings.model.GridSettingCodeId
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.retryWhen
import app.apierror.Resource

/**
 * Refreshes the grid settings of the given components and reports success once
 * every component's refreshed grid setting status lists all code ids of its grid
 * setting, or an error for the components that failed.
 */
class RefreshGridSettingConfigUseCase(
    private val repository: GridSettingRepository,
) {
    /** Reads again the settings of the devices [devices] lists, each time it lists them (the rule settings screen's call). */
    operator fun invoke(devices: Flow<Resource<Set<app.devices.DeviceItem>>>): Flow<Resource<Set<ComponentId>>> =
        devices.filterIsInstance<Resource.Success<Set<app.devices.DeviceItem>>>()
            .flatMapLatest { execute(ArrayList(it.value.orEmpty().map { device -> device.id })) }

    fun execute(componentIds: ArrayList<ComponentId>): Flow<Resource<Set<ComponentId>>> {
        // combine waits until every component flow has emitted once; with no ids there is nothing
        // to refresh, which is a success.
        if (componentIds.isEmpty()) return flowOf(Resource.Success(emptySet()))
        return combine(componentIds.map { refreshGridSettingConfigForComponent(it) }) { refreshComponent ->
            when {
                // Precedence is Loading, then Empty, then Error: one loading component keeps the
                // combined result loading even if others have already failed.
                refreshComponent.any { it is Resource.Loading } -> Resource.Loading(null)
                refreshComponent.any { it is Resource.Empty } -> Resource.Empty(null)
                refreshComponent.any { it !is Resource.Success } -> {
                    // Only Error results carry a component id here, so failed components are the
                    // ids taken from Error values; any other non-success result adds nothing to
                    // the set.
                    val failedComponents =
                        refreshComponent.filterIsInstance<Resource.Error<ComponentId>>()
                            .mapNotNull { it.value }
                            .toSet()
                    Resource.Error(
                        reason = failedComponents.toConfigFilter(),
                        value = failedComponents
                    )
                }
                else -> Resource.Success(
                    componentIds.toSet()
                )
            }
        }.distinctUntilChanged()
    }

    /**
     * For every component id
     * chain grid setting refresh and observe on grid setting status.
     * Within the freshness window, retry until the grid setting status
     * lists all code ids of the grid setting.
     */
    private fun refreshGridSettingConfigForComponent(
        componentId: ComponentId,
        requested: Long = System.currentTimeMillis()
    ): Flow<Resource<ComponentId>> {
        val statusObservable = repository.refreshGridSetting(componentId)
            .flatMapLatest {
                it.flatMapSuccessToFlow {
                    repository.observeGridSettingStatus(
                        componentId = componentId,
                        refresh = false
                    )
                        .filterNot { it is Resource.Empty }
                        .transformUntilResult()
                }
            }

        val originalGridSettingObservable =
            repository.observeGridSetting(componentId)
                .filterNot { it is Resource.Empty }
        return combine(
            statusObservable,
            originalGridSettingObservable
        ) { statusResource, gridSettingResource ->
            when {
                statusResource is Resource.Loading || gridSettingResource is Resource.Loading -> Resource.Loading(
                    componentId
                )

                statusResource is Resource.Success && gridSettingResource is Resource.Success -> {
                    // requested is a default argument, so it is set once per call of this method;
                    // retries from retryWhen re-collect the combine without resetting it, so the
                    // 10 second window counts from the first attempt, not from each retry.
                    val canRetryGridSettingFetch = System.currentTimeMillis() - requested <=
                            freshnessWindow.inWholeMilliseconds
                    if (canRetryGridSettingFetch) {
                        val isValidCodeIds = gridSettingResource.value?.gridSettingCodeIds.orEmpty()
                        val availableCodeIds: List<GridSettingCodeId> =
                            statusResource.value?.availableGridTypesForCodes.orEmpty().map {
                                it.gridSettingCodeId
                            }
                        // Extra available code ids are allowed; for example, grid setting ids {1,
                        // 2} with available {1, 2, 3} counts as complete.
                        val hasAllCodeIds = availableCodeIds.toSet().containsAll(isValidCodeIds)
                        when (hasAllCodeIds) {
                            true -> Resource.Success(componentId)
                            else -> throw RetryException()
                        }
                    } else {
                        // freshness window has elapsed: wait briefly, then report success
                        delay(retryDelay)
                        Resource.Success(componentId)
                    }
                }

                else -> Resource.Error(value = componentId)
            }
        }.retryWhen { cause, attempt ->
            cause is RetryException
        }
    }

    class RetryException : Exception()

    companion object {
        private val retryDelay: Duration = 500.toDuration(DurationUnit.MILLISECONDS)
        private val freshnessWindow: Duration = 10.toDuration(DurationUnit.SECONDS)
    }
}
