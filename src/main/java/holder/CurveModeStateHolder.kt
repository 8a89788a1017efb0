package holder

import app.powerfactor2.PowerFactorMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The parameters of the reactive power curve modes (Q(P), Q(U), cos phi(P), cos phi(U)), for the
 * core settings view model: they take no value on this screen, so the state is the info state, as
 * app.universe.holder.CommissioningStateHolder gives the empty one.
 */
class CurveModeStateHolder {
    val sheetState: PowerFactorMode = PowerFactorMode.PowerFactorInfo
    val repository: Flow<PowerFactorMode> = flowOf(sheetState)
}
