/*
 * Hosts the EldeTor intro screen in a fragment by returning a ComposeView that renders
 * EldeTorIntroScreen from the view model's UI state. Clicks on the screen and on its sheet go
 * through two listener objects, and each listener method forwards to one view model handler, so
 * the fragment keeps no state beyond the lazily resolved view model.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class EldeTorIntroFragment : Fragment() {
    /**
     * Koin provides a Lazy here, not the view model itself. It is resolved on the first .value
     * read, which happens in the composition below, and each handler reads it again at click time.
     */
    internal val viewModel = viewModel<EldeTorIntroViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so the content is
        // torn down when the view is destroyed, for example on the back stack, rather than when
        // the window detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Collection runs only while the view lifecycle is at least STARTED, and each new
            // state triggers recomposition.
            val uiState by viewModel.value.uiState.collectAsStateWithLifecycle()
            // Callback holders are recreated only when the view model instance changes.
            val callbacks by remember(viewModel) {
                mutableStateOf(
                    object : EldeTorIntroListener {
                        override fun onStartRegistrationClick() {
                            viewModel.value.onContinue()
                        }

                        override fun onBackClick() {
                            viewModel.value.onBack()
                        }

                        override fun onSkipRegistrationClick() {
                            viewModel.value.onSkip()
                        }

                        override fun onCloseClick() {
                            viewModel.value.onClose()
                        }
                    },
                )
            }
            // The sheet's retry and dismiss route to their own view model handlers, apart from
            // the screen's actions.
            val sheetCallbacks by remember(viewModel) {
                mutableStateOf(
                    object : EldeTorIntroSheetListener {
                        override fun onLoadPlantInfoRetryClick() {
                            viewModel.value.onSheetRetry()
                        }

                        override fun onHideSheetClick() {
                            viewModel.value.onSheetDismiss()
                        }
                    },
                )
            }
            EldeTorIntroScreen(
                uiState = uiState,
                contentClickListener = callbacks,
                sheetClickListener = sheetCallbacks,
            )
        }
    }
}
