/*
 * Maps a configuration to a flow that sends only its restart type through submittableImpl and
 * calls viewModel.setAfciSubmittable after each emitted value; nothing runs until the flow is
 * collected.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci

import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class RestartTypeFlowMapper(
    private val viewModel: AfciSettingsViewModel
) : (AfciConfiguration) -> Flow<Unit> {

    override fun invoke(config: AfciConfiguration): Flow<Unit> =
        viewModel.submittableImpl.setAfciRestartType(config.afciRestartType).onEach {
            viewModel.setAfciSubmittable()
        }
}
