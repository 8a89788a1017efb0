/*
 * Builds an ObserveEnrichedReactivePowerMetaConfigurationUseCase from the scope's DeviceListStore
 * and ListLoader, each found by class with no qualifier; unlike the core reactive power factory,
 * it takes no GmsCoreRepository.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gms.reactivepower.meta.ObserveEnrichedReactivePowerMetaConfigurationUseCase
import store.DeviceListStore
import list.loader.ListLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope
import kotlin.jvm.functions.Function2

class ReactivePowerMetaUseCaseFactory() : Function2<KoinScope, ParametersHolder, Any> {
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any = ObserveEnrichedReactivePowerMetaConfigurationUseCase(scope.get(DeviceListStore::class, null), scope.get(ListLoader::class, null))
}
