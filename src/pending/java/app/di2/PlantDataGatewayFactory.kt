package app.di2

import energymeter.EnergyMeterRepository
import holder.EnergyMeterDataHolder
import parameters.ParametersHolder
import scope.KoinScope
import kotlin.jvm.functions.Function2

/**
 * Wraps the scope's EnergyMeterRepository in an EnergyMeterDataHolder, ignoring the params holder.
 */
class PlantDataGatewayFactory() : Function2<KoinScope, ParametersHolder, Any> {
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = EnergyMeterDataHolder(scope.get(EnergyMeterRepository::class, null))
}
