/*
 * Builds a CheckUniverseCommissioningRequirementsUseCase from the scope's EvreTroMonitor,
 * PlantFaultStore, FeatureRepository and RangeProvider, in that constructor order, each
 * unqualified.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.device.CheckUniverseCommissioningRequirementsUseCase
import fault.PlantFaultStore
import feature.FeatureRepository
import monitoring.EvreTroMonitor
import org.koin.core.parameter.ParametersHolder
import app.range.RangeProvider
import org.koin.core.scope.Scope as KoinScope
import kotlin.jvm.functions.Function2

class CommissioningRequirementsUseCaseFactory() : Function2<KoinScope, ParametersHolder, Any> {
    /**
     * Each call resolves all four again; whether they are shared instances depends on how their
     * own definitions are registered.
     */
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = CheckUniverseCommissioningRequirementsUseCase(scope.get(EvreTroMonitor::class, null), scope.get(PlantFaultStore::class, null), scope.get(FeatureRepository::class, null), scope.get(RangeProvider::class, null))
}
