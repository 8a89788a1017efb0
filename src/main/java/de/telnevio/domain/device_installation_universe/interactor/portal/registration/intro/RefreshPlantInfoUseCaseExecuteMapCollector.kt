package de.telnevio.domain.device_installation_universe.interactor.portal.registration.intro

import app.apierror.Resource
import de.telnevio.apps.android.core.extensions.mapSuccess
import kotlinx.coroutines.flow.FlowCollector
import plantinfo.PlantInfo
import plantrefresh.RefreshPlantInfoDependencies

/**
 * Collects each upstream resource, saves the plant info of a successful one
 * and forwards the mapped resource downstream.
 */
class RefreshPlantInfoUseCaseExecuteMapCollector<T>(
    private val collector: FlowCollector<Resource<Unit>>,
    private val dependencies: RefreshPlantInfoDependencies,
) : FlowCollector<Resource<PlantInfo>> {

    /**
     * Each value is mapped and forwarded before the next upstream value arrives, so saving the
     * plant info suspends the upstream until it finishes. What mapSuccess does with a non-success
     * resource is decided by that extension, not here.
     */
    override suspend fun emit(value: Resource<PlantInfo>) = collector.emit(
        value.mapSuccess(
            RefreshPlantInfoUseCaseExecuteLambda(dependencies),
        ),
    )
}
