/*
 * Creates StateUseCase over BatteryRepositoryActions, the same dependency that the battery
 * live-measurement polling definition resolves.
 */
package app.di2

import app.calnodor.BatteryRepositoryActions
import battery.state.StateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val stateUseCase: Scope.(ParametersHolder) -> StateUseCase = {
        StateUseCase(
            batteryRepositoryActions = get<BatteryRepositoryActions>(),
        )
    }
