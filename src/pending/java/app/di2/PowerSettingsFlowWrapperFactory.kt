/*
 * Wraps the scope's unqualified MonitoringModalDisplayStateTracker in a new
 * ConsumptionStateHolder; parameters are ignored, and SupportStateHolder is built from the same
 * dependency type.
 */
package app.di2

import app.state4.ConsumptionStateHolder
import org.koin.core.parameter.ParametersHolder
import repository.MonitoringModalDisplayStateTracker
import org.koin.core.scope.Scope as KoinScope
import kotlin.jvm.functions.Function2

class PowerSettingsFlowWrapperFactory() : Function2<KoinScope, ParametersHolder, Any> {
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = ConsumptionStateHolder(scope.get(MonitoringModalDisplayStateTracker::class, null))
}
