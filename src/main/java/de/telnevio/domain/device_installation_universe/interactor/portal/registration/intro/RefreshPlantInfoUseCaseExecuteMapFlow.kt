package de.telnevio.domain.device_installation_universe.interactor.portal.registration.intro

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import plantinfo.PlantInfo
import plantrefresh.RefreshPlantInfoDependencies

/** Flow that maps the upstream plant info resources to the result of saving them. */
class RefreshPlantInfoUseCaseExecuteMapFlow(
    private val upstream: Flow<Resource<PlantInfo>>,
    private val dependencies: RefreshPlantInfoDependencies,
) : Flow<Resource<Unit>> {

    /**
     * Collection is cold: every collect call collects the upstream anew, so each collector
     * triggers its own saves for every successful resource.
     */
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) {
        // A failure thrown while saving or emitting ends this collect call.
        upstream.collect(
            RefreshPlantInfoUseCaseExecuteMapCollector<Resource<PlantInfo>>(collector, dependencies),
        )
    }
}
