/*
 * Forwards the TalviDor configuration flow that the observe use case returns for the given
 * device-configured flag.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.domain.device_installation_universe.entity.talvidor.TalviDorConfiguration
import de.telnevio.domain.device_installation_universe.interactor.backup.ObserveTalviDorConfigurationUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.apierror.Resource

/**
 * Specialized flatMapLatest transform that delegates every Boolean value
 * to [ObserveTalviDorConfigurationUseCase].
 */
internal class SpecialInteractorFlatMap(
    private val useCase: ObserveTalviDorConfigurationUseCase,
) : suspend (FlowCollector<Resource<TalviDorConfiguration>>, Boolean) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Resource<TalviDorConfiguration>>,
        deviceConfigured: Boolean,
    ) {
        // A new use-case flow is requested for each flag; emitAll keeps forwarding until that flow
        // completes or the collecting coroutine is cancelled.
        collector.emitAll(useCase.execute(deviceConfigured))
    }
}
