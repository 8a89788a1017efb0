/*
 * Turns a stream of sync requests into grid code config results. Each TriggerSync forwards the
 * data source's observed config through syncIf, whose callback enqueues a GetConfigurationAction
 * request carrying this repository and the config; each Completed request emits its stored result.
 */
package de.telnevio.apps.android.universe.repository.gridcode.v2.plant

import request.DataRequest
import de.telnevio.apps.android.core.AppResult
import de.telnevio.apps.android.universe.repository.SyncRequest
import de.telnevio.apps.android.universe.repository.syncIf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import actions.GetConfigurationAction
import gridconfig.GridCodeConfig

/**
 * Uses the receiver's dataSource, scope, syncRequests and commandQueue, and returns only after
 * upstream finishes collecting.
 */
internal suspend fun PlantGridCodeRepositoryV2Impl.SpecialTransform(
    upstream: Flow<SyncRequest>,
    emit: FlowCollector<AppResult<GridCodeConfig>>,
) {
    // Collection is sequential: a new trigger is handled only after emitAll for the previous one
    // has finished.
    upstream.collect {
        // Completed passes its result through unchanged, without reading the data source or
        // touching the queue.
        when (it) {
            is SyncRequest.TriggerSync ->
                emit.emitAll(
                    dataSource.observeConfig()
                        .syncIf(
                            coroutineScope = scope,
                            checkCompatibility = true,
                            onlyIfNotCompleted = true,
                            syncTriggers = syncRequests,
                        ) { _, config ->
                            commandQueue.enqueue(DataRequest(GetConfigurationAction(this@SpecialTransform, config), 2))
                        },
                )

            is SyncRequest.Completed -> emit.emit(it.result)
        }
    }
}
