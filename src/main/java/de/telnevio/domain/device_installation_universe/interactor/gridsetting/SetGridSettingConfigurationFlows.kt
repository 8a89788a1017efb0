package de.telnevio.domain.device_installation_universe.interactor.gridsetting

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

// The flow steps of SetGridSettingConfigurationUseCase.execute.

/** Each write's results, paired with the component written. */
fun pairWithComponent(flow: Flow<Resource<*>>, componentId: ComponentId): Flow<Pair<ComponentId, Resource<*>>> =
    flow.map { componentId to it }

/**
 * All writes together: Loading while any is running, Success when every component's write succeeded,
 * else the use case's failure for the components that failed (keyed by component).
 */
@Suppress("UNCHECKED_CAST")
fun combineLatest(
    flows: Array<Flow<*>>,
    useCase: SetGridSettingConfigurationUseCase,
    map: Map<*, *>,
): Flow<Resource<Unit>> =
    combine((flows as Array<Flow<Pair<ComponentId, Resource<*>>>>).toList()) { it.toList() }
        .flatMapLatest { results ->
            when {
                results.any { it.second is Resource.Loading } -> flowOf(Resource.Loading<Unit>())
                results.all { it.second is Resource.Success } -> flowOf(Resource.Success(Unit))
                else -> SetGridSettingConfigurationUseCase.failureFlow(
                    useCase,
                    results.filter { it.second !is Resource.Success && it.first in map.keys }
                        .associate { (id, result) -> id to (result as? Resource.Error<*> ?: Resource.Error<Unit>()) },
                ) as Flow<Resource<Unit>>
            }
        }

/** Loading first, before any write answers. */
fun startWithLoading(flow: Flow<Resource<Unit>>): Flow<Resource<Unit>> = flow.onStart { emit(Resource.Loading()) }
