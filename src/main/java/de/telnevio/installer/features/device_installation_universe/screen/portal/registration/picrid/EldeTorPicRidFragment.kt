/*
 * Shows the PIC/RID screen inside a ComposeView. The Koin-supplied view model's uiState is
 * collected and passed, together with a callbacks object and an actions object, into
 * EldeTorPicRidScreen. Both objects are built around this fragment and the callbacks reach the
 * view model through it, so the fragment must stay attached while they are invoked.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid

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

class EldeTorPicRidFragment : Fragment() {

    /**
     * This is public because EldeTorPicRidCallbacks reads it through the fragment; Koin resolves
     * it lazily on first access.
     */
    val viewModel: EldeTorPicRidViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection pauses while the view lifecycle is below STARTED, so updates are not
                // applied off screen.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // Keyed on viewModel, so recomposition reuses the same instances unless the view
                // model instance changes.
                val callbacks = remember(viewModel) { mutableStateOf(EldeTorPicRidCallbacks(this@EldeTorPicRidFragment)) }
                val actions = remember(viewModel) { mutableStateOf(EldeTorPicRidActions(this@EldeTorPicRidFragment)) }
                EldeTorPicRidScreen(uiState, callbacks.value, actions.value)
            }
        }
}
