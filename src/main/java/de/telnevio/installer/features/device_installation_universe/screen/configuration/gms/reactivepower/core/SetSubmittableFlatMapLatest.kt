package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * The step after a mode's parameters were written (SubmittableMapper's): once the
 * parameters' write succeeded the mode itself is written to gms-core (ConstCosPhiSubmitCollector /
 * AbsQSubmitCollector); any other result is passed on.
 */
internal class SetSubmittableFlatMapLatest(
    private val model: ReactivePowerCoreSettingsViewModel,
    private val selection: ModeSelection,
) : suspend (Resource<*>) -> Flow<Resource<*>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(result: Resource<*>): Flow<Resource<*>> = flow {
        val collector = this as FlowCollector<Any?>
        when (selection) {
            is ModeSelection.AbsQModeSelection -> AbsQSubmitCollector(model, selection)(collector, result as Resource<Unit>)
            else -> ConstCosPhiSubmitCollector(model, selection)(collector, result as Resource<Unit>)
        }
    }
}
