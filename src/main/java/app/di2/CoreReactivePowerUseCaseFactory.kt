/*
 * Builds an ObserveEnrichedGmsCoreReactivePowerConfigurationUseCase from a GmsCoreRepository and a
 * ListLoader, each looked up by class in the given Koin scope with no qualifier; the
 * ParametersHolder is ignored.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.core.ObserveEnrichedGmsCoreReactivePowerConfigurationUseCase
import app.repository.gms.GmsCoreRepository
import list.loader.ListLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope
import kotlin.jvm.functions.Function2

class CoreReactivePowerUseCaseFactory() : Function2<KoinScope, ParametersHolder, Any> {
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = ObserveEnrichedGmsCoreReactivePowerConfigurationUseCase(scope.get(GmsCoreRepository::class, null), scope.get(ListLoader::class, null))
}
