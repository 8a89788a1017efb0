/*
 * Handles Continue when the installer is set as system owner. In a coroutine on viewModelScope, it
 * builds a configuration with the Owner role from the current screen model, dispatches it and
 * opens the system size screen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview

import androidx.lifecycle.viewModelScope
import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantCreatorRole
import kotlinx.coroutines.launch
import app.navigation2.UniverseNavigationRoute
import overviewstate.PlantOwnerRoleDefault

internal fun EldeTorSystemOwnerOverviewViewModel.onSetInstallerAsSystemOwnerContinueClick() {
    viewModelScope.launch {
        val configString =
            PlantOwnerRoleDefault.createConfig(
                screenState.value.model,
                plantRole = PlantCreatorRole.Owner,
            )
        talvaTraUseCase.dispatch(configString)
        events.showScreen(UniverseNavigationRoute.EldeTorSystemOwnerDetailsRoute.EldeTorSystemSizeDetailScreen)
    }
}
