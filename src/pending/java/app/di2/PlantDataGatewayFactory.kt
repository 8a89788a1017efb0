/*
 * Wraps the scope's unqualified EnergyMeterRepository in a new EnergyMeterDataHolder, the holder
 * type that MeterSettingsViewModelFactory also asks the scope for.
 */
package app.di2

import energymeter.EnergyMeterRepository
import holder.EnergyMeterDataHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope
import kotlin.jvm.functions.Function2

class PlantDataGatewayFactory() : Function2<KoinScope, ParametersHolder, Any> {
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = EnergyMeterDataHolder(scope.get(EnergyMeterRepository::class, null))
}
