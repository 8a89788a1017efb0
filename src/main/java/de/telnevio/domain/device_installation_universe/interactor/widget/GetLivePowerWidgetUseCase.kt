/*
 * Polls the repository: each pass forwards every value of a fresh live power flow, then waits five
 * seconds, until the collecting coroutine is cancelled.
 */
package de.telnevio.domain.device_installation_universe.interactor.widget

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import de.telnevio.apps.android.universe.entity.widget.PowerWidget
import resource.StatefulResource

class GetLivePowerWidgetUseCase(
    private val repository: LivePowerRepository
) {
    // Re-collects the live power flow every 5 seconds while the collector is active.
    fun execute(): Flow<StatefulResource<PowerWidget>> = flow {
        while (currentCoroutineContext().isActive) {
            // emitAll suspends until this flow completes, so the delay starts only afterwards; a
            // flow that never completes keeps the loop in its first pass.
            emitAll(repository.getLivePower())
            delay(5000L)
        }
    }
}
