/*
 * Hosts the cluster type screen in a Compose view. The view model is built with the
 * shouldLoadCurrentClusterType navigation argument and supplies the UI state. Two callback objects
 * wrap this fragment and route content clicks and sheet clicks back to that view model.
 */
package de.telnevio.installer.features.device_installation_universe.screen.clustertype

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
import androidx.navigation.fragment.navArgs
import app.clustertype.ClusterTypeFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ClusterTypeFragment : Fragment() {
    private val navArgs by navArgs<ClusterTypeFragmentArgs>()
    /**
     * Koin creates the view model lazily on first access and passes the nav argument as its
     * parameter. It must stay visible because the callback classes read it through the fragment.
     */
    val viewModel: ClusterTypeViewModel by viewModel { parametersOf(navArgs.shouldLoadCurrentClusterType) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the destruction of the fragment view's lifecycle,
        // not to window detachment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Keyed on the view model, so the same callback instance survives recompositions and
            // is rebuilt only if the view model changes.
            val screenCallbacks by remember(viewModel) {
                mutableStateOf(ClusterTypeScreenCallbacks(this@ClusterTypeFragment))
            }
            val clusterTypeCallbacks by remember(viewModel) {
                mutableStateOf(ClusterTypeCallbacks(this@ClusterTypeFragment))
            }

            ClusterTypeScreen(
                uiState = uiState,
                contentClickListener = screenCallbacks,
                sheetClickListener = clusterTypeCallbacks
            )
        }
    }
}
