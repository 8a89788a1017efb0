/*
 * Builds a SecondDataHolder for Koin by passing it the EnergyMeterRepository that the calling
 * scope resolves, creating a new holder per call.
 */
package app.di2

import holders3.SecondDataHolder
import energymeter.EnergyMeterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

class SecondDataHolderFactory : Function2<Scope, ParametersHolder, SecondDataHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): SecondDataHolder = SecondDataHolder(scope.get<EnergyMeterRepository>())
}
