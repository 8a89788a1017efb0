package de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions

import app.apierror.Resource
import de.telnevio.domain.device_installation_universe.interactor.portal.servicepermissions.SetPortalServicePermissionsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import portalinput.PortalConfigWithSupportedDevices

/**
 * The service permissions' submit: writes the permissions
 * ([SetPortalServicePermissionsUseCase]); while it runs the screen shows it is submitting, and each
 * result goes to [SubmitResultCollector] (the sheet, or the next screen).
 */
internal class SubmitPortalServicePermissions(
    private val setPermissions: SetPortalServicePermissionsUseCase,
    private val model: PortalServicePermissionsViewModel,
) : (PortalConfigWithSupportedDevices) -> Flow<Resource<Unit>> {
    override fun invoke(state: PortalConfigWithSupportedDevices): Flow<Resource<Unit>> {
        model.isSubmitting.value = true
        return setPermissions.execute(state.portalConfig)
            .onEach {
                model.isSubmitting.value = it is Resource.Loading
                SubmitResultCollector(model, state).handle(it)
            }
            .onCompletion { model.isSubmitting.value = false }
    }
}

/** The screen's timings. */
internal object UiConstants {
    /** How long the screen's state keeps being collected after the screen stops (a rotation). */
    const val STOP_TIMEOUT_MILLIS = 5_000L
}
