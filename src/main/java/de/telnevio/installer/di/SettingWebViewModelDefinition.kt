/*
 * Builds a SettingWebViewModel for Koin from a GetResourcesUseCase resolved out of the scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.resources.interactor.GetResourcesUseCase
import de.telnevio.installer.features.setting.viewmodel.SettingWebViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingWebViewModelDefinition : Function2<Scope, DefinitionParameters, SettingWebViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingWebViewModel {
	    // Resolved by its declared type; a missing definition makes Koin throw before
	    // construction.
	    val gruc: GetResourcesUseCase = scope.get()
        return SettingWebViewModel(gruc)
    }
}
