/*
 * Folds the latest result of every combined flow into one `AppResult<Unit>` and emits it
 * downstream.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import de.telnevio.apps.android.core.AppResult
import kotlinx.coroutines.flow.FlowCollector

class SetSubDevicesInverterPhaseAssignmentIdsUseCaseExecuteInlinedCombine1Lambda3 :
    suspend (FlowCollector<AppResult<Unit>>, Array<AppResult<Unit>>) -> Unit {

    override suspend operator fun invoke(
        collector: FlowCollector<AppResult<Unit>>,
        results: Array<AppResult<Unit>>
    ) {
        // Order matters here: Empty wins first, so [Success, Empty, Failure] gives Empty; only all
        // Success gives Success; any other mix, such as [Success, Loading], gives Failure.
        val result: AppResult<Unit> = when {
            results.any { it is AppResult.Empty } -> AppResult.Empty(null)
            results.all { it is AppResult.Success } -> AppResult.Success(Unit)
            else -> AppResult.Failure()
        }
        collector.emit(result)
    }
}
