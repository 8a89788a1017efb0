/*
 * Wraps each enriched configuration from the upstream in the same Resource variant as the
 * configuration-state resource given at construction. Downstream therefore sees the source's
 * status together with the enriched data.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridconnectionrule

import app.apierror.Resource
import jallelix.PrisaTixRuleConfigurationState
import prisatix.EnrichedPrisaTixRuleConfiguration
import kotlinx.coroutines.flow.FlowCollector

class ExecuteMapCollector<T>(
    private val collector: FlowCollector<Resource<EnrichedPrisaTixRuleConfiguration?>>,
    private val resource: Resource<PrisaTixRuleConfigurationState>,
) : FlowCollector<T> {
    /**
     * The when with only an else branch just binds the cast result, so every value takes the same
     * path.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            when (
                val result =
                    value as EnrichedPrisaTixRuleConfiguration?
            ) {
                else -> {
                    // Outside of Success the result is only kept if the source resource carried a configuration.
                    when (resource) {
                        is Resource.Success -> {
                            // Success always passes the result through, even when it is null.
                            Resource.Success(result)
                        }
                        is Resource.Error -> {
                            // For example, Error(reason, t, state) with an enriched result r emits
                            // Error(reason, t, r), while Error(reason, t, null) emits
                            // Error(reason, t, null).
                            Resource.Error(
                                resource.reason,
                                resource.throwable,
                                resource.value?.let { result },
                            )
                        }
                        is Resource.Loading -> {
                            Resource.Loading(resource.value?.let { result })
                        }
                        is Resource.Empty -> {
                            Resource.Empty(resource.value?.let { result })
                        }
                    }
                }
            },
        )
    }
}
