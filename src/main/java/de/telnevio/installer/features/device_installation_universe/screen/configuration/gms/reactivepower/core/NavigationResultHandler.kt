/*
 * Reacts to a submit result by moving to the overview screen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import app.apierror.Resource

internal class NavigationResultHandler(
    private val model: ReactivePowerCoreSettingsViewModel
) {
    suspend operator fun invoke(result: Resource<Unit>) {
        // Only Success navigates, while Loading, Empty and Error leave the screen where it is.
        when (result) {
            is Resource.Loading -> Unit
            is Resource.Empty -> Unit
            is Resource.Error -> Unit
            is Resource.Success -> model.navigator.showOverviewScreen()
        }
    }
}
