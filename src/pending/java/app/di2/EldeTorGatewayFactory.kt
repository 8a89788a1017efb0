/*
 * Builds a CombinedDataHolder from the scope's EnergyMeterRepository and FeatureRepository,
 * resolved in that order without qualifiers; parameters are ignored.
 */
package app.di2

import energymeter.EnergyMeterRepository
import feature.FeatureRepository
import holders3.CombinedDataHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope
import kotlin.jvm.functions.Function2

class EldeTorGatewayFactory() : Function2<KoinScope, ParametersHolder, Any> {
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = CombinedDataHolder(scope.get(EnergyMeterRepository::class, null), scope.get(FeatureRepository::class, null))
}
