/*
 * Returns the value held in Universe.activePowerEndpoint as an ActivePowerEndpoint; if it has
 * another runtime type, the cast throws ClassCastException at resolution.
 */
package app.di2

import de.telnevio.apps.android.universe.Universe
import endpoint.power.ActivePowerEndpoint
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val updateActivePowerUseCase: Scope.(ParametersHolder) -> ActivePowerEndpoint = {
        Universe.activePowerEndpoint.value as ActivePowerEndpoint
    }
