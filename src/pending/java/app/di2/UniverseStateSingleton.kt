/*
 * Koin definition that returns the EnergyMeterRepository stored in
 * Universe.energyMeterRepository.value instead of creating one from the scope.
 */
package app.di2

import de.telnevio.apps.android.universe.Universe

class UniverseStateSingleton : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, energy.EnergyMeterRepository> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): energy.EnergyMeterRepository {
        return Universe.energyMeterRepository.value
    }
}
