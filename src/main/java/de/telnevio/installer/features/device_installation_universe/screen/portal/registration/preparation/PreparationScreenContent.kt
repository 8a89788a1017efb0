/*
 * Shows the outcome of the registration preparation as one centered column. Its text follows the
 * LoadState held in the state's contentState, and a progress indicator is added above the text
 * only while loading.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.preparation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.loadstate.EldeTorPreparationUiState
import app.loadstate.LoadState
import app.ui.theme.LocalDimensions
import de.telnevio.installer.features.device_installation_universe.R

/**
 * The preparation's body (drawn by EldeTorPreparationScreen): while the device
 * connection is interrupted and the pre-registration checked, a progress indicator; then what came
 * of it.
 */
@Composable
fun PreparationScreenContent(uiState: EldeTorPreparationUiState) {
    Column(
        Modifier.fillMaxSize().padding(LocalDimensions.current.mediumSpacing),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.mediumSpacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val state = uiState.contentState
        // Only the loading state gets the indicator; every other state leaves just the text.
        if (state is LoadState.LoadingState) CircularProgressIndicator()
        // The when is tested top-down. The no-internet case comes before the general error case,
        // so a state matching both gets the no-internet text. Any state not listed falls through
        // to the done text.
        Text(
            stringResource(
                when (state) {
                    is LoadState.LoadingState -> R.string.portal_registration_preparation_loading
                    is LoadState.NoInternetErrorState -> R.string.portal_registration_preparation_no_internet
                    is LoadState.ErrorState -> R.string.portal_registration_preparation_failed
                    else -> R.string.portal_registration_preparation_done
                },
            ),
        )
    }
}
