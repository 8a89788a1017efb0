/*
 * Shows the local-admin creation screen inside a fragment. It reads the commissioning mode from
 * the navigation arguments and passes it to a Koin-built view model. It then renders a Compose
 * screen from that view model's UI state and from two callback objects built around this fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.localadmin.create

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
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.installer.localadmin.CreateLocalAdminFragmentArgs

class CreateLocalAdminFragment : Fragment() {

    private val navArgs by navArgs<CreateLocalAdminFragmentArgs>()

    /**
     * Built lazily on first access. navArgs is read only at that point, so the fragment's
     * arguments must carry the commissioning mode by then.
     */
    internal val viewModel: CreateLocalAdminViewModel by viewModel {
        parametersOf(navArgs.universeCommissioningMode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view's lifecycle, so it is disposed when the fragment's
            // view is destroyed, even if the fragment itself lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                // Keyed on the view model, so both callback objects are created once per view
                // model instance rather than on each recomposition.
                val sheetCallbacks by remember(viewModel) {
                    mutableStateOf(CreateLocalAdminSheetCallbacks(this@CreateLocalAdminFragment))
                }
                val screenCallbacks by remember(viewModel) {
                    mutableStateOf(CreateLocalAdminCallbacks(this@CreateLocalAdminFragment))
                }
                CreateLocalAdminScreen(state, screenCallbacks, sheetCallbacks)
            }
        }
    }
}
