/*
 * Turns the result of the installer e-mail lookup either into a dispatched configuration and a
 * navigation step, or into a bottom sheet change. Both branches that proceed build their
 * configuration from the current screen model, dispatch it, then navigate. The known-user branch
 * does this in a coroutine on viewModelScope, so this function returns before that work finishes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview

import androidx.lifecycle.viewModelScope
import app.apierror.ApiError
import app.apierror.Resource
import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantCreatorRole
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.launch
import app.navigation2.UniverseNavigationRoute
import overviewstate.PlantOwnerRoleDefault
import app.setup2.PelriDorUser

/**
 * Reacts to the lookup of the entered installer e-mail: an unknown user is registered as a new
 * installer, a known user is taken over with their details.
 */
internal suspend fun EldeTorSystemOwnerOverviewViewModel.handleCheckUserResult(
    result: Resource<PelriDorUser>,
    email: String,
) {
    when (result) {
        is Resource.Error -> {
            // Only NotFound means an unknown user. Any other error reason shows the owner error
            // sheet and navigates nowhere.
            if (result.reason == ApiError.NotFound.INSTANCE) {
                val configString =
                    PlantOwnerRoleDefault.createConfig(
                        screenState.value.model,
                        plantRole = PlantCreatorRole.Installer,
                        isNewUser = true,
                        installerEmail = email,
                    )
                talvaTraUseCase.dispatch(configString)
                events.showScreen(UniverseNavigationRoute.EldeTorSystemOwnerDetailsRoute.EldeTorSystemOwnerDetailsScreen)
            } else {
                bottomSheetController.setLegacySheetState(SheetState.OwnerSheetState.OwnerErrorSheetState)
            }
        }

        is Resource.Loading -> bottomSheetController.setLegacySheetState(SheetState.Hidden)
        is Resource.Empty -> Unit
        is Resource.Success -> {
            viewModelScope.launch {
                // A success with a null value does nothing: no dispatch, no navigation, and the
                // sheet stays unchanged.
                val pelriDorUser = result.value ?: return@launch
                // Unlike the new-user branch, the e-mail comes from the found user, not from the
                // email argument, along with the user's name and culture.
                val configString =
                    PlantOwnerRoleDefault.createInstallerConfig(
                        screenState.value.model,
                        plantRole = PlantCreatorRole.Installer,
                        isNewUser = false,
                        installerEmail = pelriDorUser.email,
                        installerFirstname = pelriDorUser.firstName,
                        installerLName = pelriDorUser.lastName,
                        installerCulture = pelriDorUser.cultureName,
                    )
                talvaTraUseCase.dispatch(configString)
                // A known user goes to the system size screen and skips the details screen that
                // the new-user branch opens.
                events.showScreen(UniverseNavigationRoute.EldeTorSystemOwnerDetailsRoute.EldeTorSystemSizeDetailScreen)
            }
        }
    }
}
