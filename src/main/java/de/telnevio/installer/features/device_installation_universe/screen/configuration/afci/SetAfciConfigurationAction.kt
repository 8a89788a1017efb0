package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci

import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * The AFCI screen's save: writes the chosen restart type to the device; a successful write leaves
 * for the overview ([SetAfciSubmittableLambda]).
 */
class SetAfciConfigurationAction(
    private val viewModel: AfciSettingsViewModel,
) : (AfciConfiguration) -> Flow<Resource<*>> {
    override fun invoke(config: AfciConfiguration): Flow<Resource<*>> =
        viewModel.submittable.setAfciRestartType(config.afciRestartType)
            .onEach(SetAfciSubmittableLambda(viewModel))
}
