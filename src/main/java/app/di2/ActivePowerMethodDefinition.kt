/*
 * Builds a SetActivePowerMethodUseCase for Koin. It resolves a GmsCoreRepository, an
 * ActivePowerEndpoint and an ActivePowerPercentApi from the calling scope and passes them to the
 * constructor in that order. It never reads the ParametersHolder.
 */
package app.di2

import app.activepower.api.ActivePowerPercentApi
import app.repository.gms.GmsCoreRepository
import de.telnevio.domain.device_installation_universe.interactor.gms.activepower.method.SetActivePowerMethodUseCase
import endpoint.power.ActivePowerEndpoint
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ActivePowerMethodDefinition : Function2<Scope, ParametersHolder, SetActivePowerMethodUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SetActivePowerMethodUseCase {
        // Each lookup passes a null qualifier, so Koin takes the default binding for the type and
        // throws if the scope has none.
        val gmsCoreRepository = scope.get<GmsCoreRepository>(GmsCoreRepository::class, null)

        return SetActivePowerMethodUseCase(
            gmsCoreRepository,
            scope.get<ActivePowerEndpoint>(ActivePowerEndpoint::class, null),
            scope.get<ActivePowerPercentApi>(ActivePowerPercentApi::class, null),
        )
    }
}
