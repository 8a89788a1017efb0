package de.telnevio.domain.device_installation_universe.interactor.portal.registration

import de.telnevio.apps.android.core.extensions.flatMapSuccessToFlow
import de.telnevio.apps.android.core.extensions.onEachSuccess
import app.params.TalvaTraParams
import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.emitAll

/**
 * Executes the flat mapping of the plant creation parameters within the PlantRegistrationUseCase.
 * A successful resource is mapped to the flow that creates the plant from its parameters,
 * and all values of that flow are emitted to the given collector.
 *
 * @param collector The collector receiving the resulting resources.
 * @param value The resource containing the plant creation parameters.
 */
private suspend fun PlantRegistrationUseCase.executeFlatMapLatest(
    collector: FlowCollector<Resource<Any?>>,
    value: Resource<TalvaTraParams>
) {
    // Only a success is mapped to the plant creation flow; loading and error resources pass
    // through flatMapSuccess, so the collector sees them instead of a create call.
    collector.emitAll(
        value.flatMapSuccessToFlow { success: Resource.Success<TalvaTraParams> ->
            plantCreator.createPlant(success.value!!)
        }
    )
}

/**
 * The run PlantRegistrationUseCase.execute calls: the plant creation
 * parameters, each mapped (latest only) to the plant's creation; a created plant is tracked.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
internal fun PlantRegistrationUseCase.registerPlant(): Flow<Resource<Any?>> =
    getTalvaTraParams()
        .transformLatest { executeFlatMapLatest(this, it) }
        .distinctUntilChanged()
        .onEachSuccess { finishEldeTor() }
