/*
 * Builds a new SelectionContentResultFlow over the view model's feedInLimitFlow on each create
 * call, exposing feed-in limit states as Resource.Success values.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import app.apierror.Resource
import app.ui.activepower.FeedInLimitState
import kotlinx.coroutines.flow.Flow

internal class SelectionContentResultFlowFactory(
    private val viewModel: ActivePowerMethodSettingsViewModel
) {
    fun create(): Flow<Resource.Success<FeedInLimitState>> =
        SelectionContentResultFlow(viewModel.feedInLimitFlow)
}
