/*
 * Hosts the owner overview step in a Compose view. It gets the view model from Koin and collects
 * its ui state. It passes that state, together with two action objects bound to this fragment, to
 * EldeTorSystemOwnerOverviewScreen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The portal registration's owner step (its actions reach the view
 * model through [viewModel] and [viewModelHolder]): the installer names the plant's owner by e-mail.
 */
class EldeTorSystemOwnerOverviewFragment : Fragment() {
    /**
     * The Lazy itself is kept so it can be handed on. viewModel delegates to it, so both give the
     * same instance, created on first access.
     */
    internal val viewModelHolder: Lazy<EldeTorSystemOwnerOverviewViewModel> = viewModel()
    internal val viewModel: EldeTorSystemOwnerOverviewViewModel by viewModelHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view tree lifecycle, so the
            // composition is dropped when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // remember, keyed on the view model, keeps both action objects across
                // recompositions. It rebuilds them only if the view model instance changes.
                val contentActions = remember(viewModel) { SystemOwnerOverviewActionsImpl(this@EldeTorSystemOwnerOverviewFragment) }
                val sheetActions = remember(viewModel) { OwnerSelectionActionsImpl(this@EldeTorSystemOwnerOverviewFragment) }
                EldeTorSystemOwnerOverviewScreen(uiState, contentActions, sheetActions)
            }
        }
}
