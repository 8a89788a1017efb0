/*
 * Koin definition that builds a GetLivePowerWidgetUseCase from the WidgetService resolved from the
 * scope; the parameters are unused.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.widget.GetLivePowerWidgetUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import widgetdata.WidgetService

class WidgetInteractorDefinition : Function2<Scope, ParametersHolder, GetLivePowerWidgetUseCase> {
    override fun invoke(
        repository: Scope,
        p2: ParametersHolder,
    ): GetLivePowerWidgetUseCase {
        // The parameter named repository is the Koin scope the service is looked up in.
        return GetLivePowerWidgetUseCase(service = repository.get<WidgetService>())
    }
}
