package app.di2

import de.telnevio.apps.android.universe.Universe

/**
 * Returns the shared energy meter repository from Universe instead of building a new one.
 */
class UniverseStateSingleton : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, energy.EnergyMeterRepository> {
    override fun invoke(scope: xn.a_2, params: un.a_2): energy.EnergyMeterRepository {
        // Reading value hands back the Universe-held instance, so every resolution shares it.
        return Universe.energyMeterRepository.value
    }
}
