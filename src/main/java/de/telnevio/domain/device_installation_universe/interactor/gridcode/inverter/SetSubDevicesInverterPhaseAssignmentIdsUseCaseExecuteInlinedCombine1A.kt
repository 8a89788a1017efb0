/*
 * Supplies the combine's buffer factory: a null-filled array with one slot per source flow, where
 * each flow's latest value is kept.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import de.telnevio.apps.android.core.AppResult
import kotlinx.coroutines.flow.Flow

class SetSubDevicesInverterPhaseAssignmentIdsUseCaseExecuteInlinedCombine1A(
    val flows: Array<Flow<AppResult<Unit>>>
) : Function0<Array<AppResult<Unit>?>> {

    override fun invoke(): Array<AppResult<Unit>?> {
        return arrayOfNulls<AppResult<Unit>>(flows.size)
    }
}
