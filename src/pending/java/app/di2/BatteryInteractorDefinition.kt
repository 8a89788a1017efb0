/*
 * Wires PollBatteryLiveMeasurementsUseCase to the BatteryRepositoryActions resolved from the same
 * Koin scope, so that binding must exist before this definition can be resolved.
 */
package app.di2

import app.calnodor.BatteryRepositoryActions
import de.telnevio.domain.device_installation_universe.interactor.battery.PollBatteryLiveMeasurementsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val pollBatteryLiveMeasurementsUseCase: Scope.(ParametersHolder) -> PollBatteryLiveMeasurementsUseCase = {
        PollBatteryLiveMeasurementsUseCase(
            batteryRepositoryActions = get<BatteryRepositoryActions>(),
        )
    }
