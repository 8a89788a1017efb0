/*
 * Builds a callback that queues a request to set the grid code id from the config it receives.
 */
package de.telnevio.apps.android.universe.repository.gridcode.v2.plant

import request.DataRequest
import de.telnevio.apps.android.universe.cache.UniverseValueState
import valuechange.ValueChange
import actions.SetGridCodeIdAction
import gridconfig.GridCodeConfig

/**
 * The ValueChange argument is unused. Each call enqueues one DataRequest with the config, the
 * captured setState and the value 2.
 */
internal fun PlantGridCodeRepositoryV2Impl.setIdAction(
    setState: UniverseValueState.SetState,
): suspend (ValueChange, GridCodeConfig) -> Unit =
    { _, config ->
        commandQueue.enqueue(DataRequest(SetGridCodeIdAction(config, setState), 2))
    }
