/*
 * Builds a HomeViewModel for Koin from a preferences object, SaveCurrentInstallerUser and two use
 * cases, all resolved from the scope by type.
 */
package de.telnevio.installer.di

import de.telnevio.data.preference.EnergyAppHintPreferences
import de.telnevio.domain.current_user.interactors.SaveCurrentInstallerUser
import de.telnevio.domain.customer.interactor.GetMenusToShowUseCase
import de.telnevio.domain.customer.interactor.GetVerificationUseCase
import de.telnevio.installer.features.home.viewModel.HomeViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeViewModelDefinition : Function2<Scope, DefinitionParameters, HomeViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeViewModel {
	    // The preferences come from the data layer directly rather than through a use case, so a
	    // definition for them must be reachable from this scope.
	    val preferences: EnergyAppHintPreferences = scope.get()
	    val user: SaveCurrentInstallerUser = scope.get()
	    val gvuc: GetVerificationUseCase = scope.get()
	    val gmtsuc: GetMenusToShowUseCase = scope.get()
        return HomeViewModel(preferences, user, gvuc, gmtsuc)
    }
}
