package de.telnevio.apps.android.universe.repository.gridconnectionrule.v1

import app.apierror.Resource
import app.apierror.mapToUnit
import app.dalromex.PrisaTixRule
import app.dalromex.PrisaTixRuleConfiguration
import app.rules.RuleSetRepository
import app.universe.state.UniverseStateSource
import de.telnevio.apps.android.core.extensions.onSuccess
import de.telnevio.apps.android.digitaltwin.network.endpoint.gridconnectionrule.v1.PrisaTixRuleApiDataSourceV1Impl
import de.telnevio.apps.android.universe.cache.UniverseValueState
import de.telnevio.apps.android.universe.repository.common.factory.GenericRepositoryStateFactory
import jallelix.PrisaTixRuleConfigurationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repository.IdentityLambda

class PrisaTixRuleRepositoryV1Impl(
    private val endpoint: PrisaTixRuleApiDataSourceV1Impl,
    private val prisaTixRuleCacheDataSource: UniverseStateSource,
) : RuleSetRepository {

    /**
     * This scope is never cancelled here, so work launched on it outlives any single caller.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    private val stateFactory: GenericRepositoryStateFactory<PrisaTixRuleConfiguration, PrisaTixRuleConfigurationState, PrisaTixRuleConfigurationState> = GenericRepositoryStateFactory(
        endpoint::getPrisaTixRuleConfiguration,
        prisaTixRuleCacheDataSource::observePrisaTixRuleConfigurationState,
        IdentityLambda<PrisaTixRuleConfigurationState>() as (PrisaTixRuleConfigurationState) -> PrisaTixRuleConfigurationState,
        prisaTixRuleCacheDataSource::updateCache,
        scope,
    )

    override fun reset() {
        // Runs asynchronously, so reset returns before the cache is cleared and callers cannot
        // await it.
        scope.launch { prisaTixRuleCacheDataSource.reset() }
    }

    override fun setPrisaTixRuleId(
        rule: PrisaTixRule,
        state: UniverseValueState.SetState,
    ): Flow<Resource<Unit>> {
        // The cache is updated only on success, with the endpoint result and the given set state,
        // before the payload is dropped to Unit.
        return endpoint
            .setPrisaTixRuleId(rule)
            .onSuccess { prisaTixRuleCacheDataSource.applySetState(it, state) }
            .map { it.mapToUnit() }
    }

    /**
     * The refresh flag is passed straight to the state factory, which combines the endpoint fetch
     * with the observed cache state.
     */
    override fun observeRules(refresh: Boolean): Flow<Resource<PrisaTixRuleConfigurationState>> =
        stateFactory.load(refresh)
}
