package de.telnevio.domain.device_installation_universe.interactor.gms.activepower

import app.device.FeatureChecks
import domain.features.SupportedFeatures
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import meter.MeterMethodRepository
import app.apierror.Resource

/**
 * Set Gms CoreLoop Type FlatMapLatest
 *
 * Emits the core loop type result of the repository when the GMS core is supported, otherwise a single success.
 */
internal suspend fun FlowCollector<Resource<Unit>>.invoke(
    upstreamValue: SupportedFeatures?,
    useCaseParams: MeterMethodRepository
) {
    // Without the GMS core feature, including a null feature set, a single success is emitted and
    // the repository is never asked.
    val flow = if (FeatureChecks.hasGmsCore(upstreamValue)) {
        useCaseParams.repository.observeCoreLoopType()
    } else {
        flowOf(Resource.Success(Unit))
    }
    return emitAll(flow)
}
