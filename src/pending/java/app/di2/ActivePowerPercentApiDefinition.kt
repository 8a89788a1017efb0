/*
 * Exposes the value of Universe.activePowerPercentApi to Koin as an ActivePowerPercentApi; if the
 * stored value has another type, the cast throws ClassCastException.
 */
package app.di2

import app.activepower.api.ActivePowerPercentApi
import de.telnevio.apps.android.universe.Universe
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val activePowerDynamicDominatorUseCase: Scope.(ParametersHolder) -> ActivePowerPercentApi = {
        Universe.activePowerPercentApi.value as ActivePowerPercentApi
    }
