/*
 * Chooses, for each configuration-state resource, which flow of enriched configurations to emit
 * into the collector. When the resource carries a state, useCase.enrichProperties produces
 * enriched configurations with nulls dropped, and ExecuteMapFlow rewraps each one in the source's
 * resource kind. Without a state, a single resource of the same kind and no data is emitted.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridconnectionrule

import app.apierror.Resource
import jallelix.PrisaTixRuleConfigurationState
import prisatix.EnrichedPrisaTixRuleConfiguration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import app.ixrato.DalroMexObserver

class ExecuteFlatMapLatestTransform(
    private val useCase: DalroMexObserver,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<EnrichedPrisaTixRuleConfiguration?>>,
        value: Resource<PrisaTixRuleConfigurationState>,
    ) {
        // emitAll suspends until the chosen flow completes, so a long-lived enrichProperties flow
        // keeps this call running.
        collector.emitAll(
            when (value) {
                is Resource.Success -> {
                    ExecuteMapFlow(
                        useCase.enrichProperties(value.value).filterNotNull(),
                        value,
                    )
                }
                is Resource.Loading -> {
                    // A Loading resource that still holds a state is enriched just like Success;
                    // otherwise Loading(null) is emitted once.
                    value.value?.let {
                        ExecuteMapFlow(
                            useCase.enrichProperties(it).filterNotNull(),
                            value,
                        )
                    } ?: flowOf(Resource.Loading(null))
                }
                is Resource.Empty -> {
                    value.value?.let {
                        ExecuteMapFlow(
                            useCase.enrichProperties(it).filterNotNull(),
                            value,
                        )
                    } ?: flowOf(Resource.Empty(null))
                }
                is Resource.Error -> {
                    value.value?.let {
                        ExecuteMapFlow(
                            useCase.enrichProperties(it).filterNotNull(),
                            value,
                        )
                    } ?: flowOf(Resource.Error(value.reason, value.throwable))
                }
            },
        )
    }
}
