/*
 * Wraps the scope's unqualified MonitoringModalDisplayStateTracker in a new SupportStateHolder,
 * the same input that ConsumptionStateHolder and PlantRegistrationUseCase take; parameters are
 * ignored.
 */
package app.di2

import app.state4.SupportStateHolder
import org.koin.core.parameter.ParametersHolder
import repository.MonitoringModalDisplayStateTracker
import org.koin.core.scope.Scope as KoinScope
import kotlin.jvm.functions.Function2

class PowerSettingsWrapperFactory() : Function2<KoinScope, ParametersHolder, Any> {
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = SupportStateHolder(scope.get(MonitoringModalDisplayStateTracker::class, null))
}
