package app.ixrato

import app.apierror.DataState
import app.apierror.Resource
import app.apierror.ResultMapper
import de.telnevio.domain.device_installation_universe.interactor.gridconnectionrule.ExecuteFlatMapLatestTransform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import prisatix.EnrichedPrisaTixRuleConfiguration

// The grid connection rule use case's flow (DalroMexObserver.observe).

/** The device's rules (read once, then as the repository keeps them) with the names of their ids, as DataState. */
@Suppress("UNCHECKED_CAST")
fun observeEnrichedConfiguration(observer: DalroMexObserver): Flow<DataState<EnrichedPrisaTixRuleConfiguration>> =
    observer.source.observeRules(false)
        .transformLatest { ExecuteFlatMapLatestTransform(observer)(this, it) }
        .map { ResultMapper()(it) as DataState<EnrichedPrisaTixRuleConfiguration> }
