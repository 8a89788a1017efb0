/*
 * Turns a finished pre-registration check into navigation. A success must hold a
 * PelriDorPreRegistration, and its automatic-update flag is passed to the system-name screen. An
 * error caused by PlantPasswordNeededException opens the plant password screen. Other errors,
 * empty results and loading cause no navigation here; the view model shows a sheet or field errors
 * for them instead.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid

import app.apierror.Resource
import de.telnevio.apps.android.api.entity.commissioning.pelridor.preregistration.PelriDorPreRegistration
import de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.PlantPasswordNeededException
import app.navigation2.UniverseNavigationRoute

internal data class NavigationResultHandler(private val model: EldeTorPicRidViewModel) {
    suspend operator fun invoke(resource: Resource<*>) {
        when (resource) {
            is Resource.Success -> {
                // The cast throws if a success carries any other value type, so the checker must
                // return PelriDorPreRegistration.
                val preReg = resource.value as PelriDorPreRegistration
                val maintenanceEnabled = preReg.isAutomaticUpdateAvailable
                model.screenNavigator.showScreen(
                    screen = UniverseNavigationRoute.EldeTorPlantRoute.EldeTorSystemNameScreen(
                        isAutomaticUpdateAvailable = maintenanceEnabled,
                    ),
                )
            }

            is Resource.Error -> {
                // Errors other than the plant password case are left to the view model's sheet
                // state and to PreRegistrationNotFoundHandler.
                when (resource.throwable) {
                    is PlantPasswordNeededException -> {
                        model.screenNavigator.showScreen(UniverseNavigationRoute.EldeTorPlantRoute.EldeTorPlantPasswordScreen)
                    }

                    else -> {}
                }
            }

            is Resource.Empty -> {}
            is Resource.Loading -> {}
        }
    }
}
