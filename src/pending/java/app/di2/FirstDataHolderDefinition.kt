/*
 * Koin definition that builds a FirstDataHolder around the EnergyMeterRepository resolved from the
 * scope; the parameters go unused.
 */
package app.di2

import holders3.FirstDataHolder
import energymeterdata.EnergyMeterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FirstDataHolderDefinition : Function2<Scope, ParametersHolder, FirstDataHolder> {
    override fun invoke(
        it: Scope,
        p2: ParametersHolder,
    ): FirstDataHolder {
        return FirstDataHolder(
            repository = it.get<EnergyMeterRepository>(),
        )
    }
}
