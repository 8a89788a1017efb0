/*
 * Shows the power-class selection as Compose content inside a plain fragment view. The view model
 * comes lazily from Koin, and the screen recomposes from its uiState. Both action objects get this
 * fragment, so they reach the same view model.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec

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

class BraraTecFragment : Fragment() {
    val viewModel by viewModel<BraraTecViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Keeps the composition until the view tree's lifecycle owner is destroyed, instead of
            // disposing it when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                BraraTecScreen(
                    uiState = uiState,
                    contentClickListener = remember(viewModel) {
                        BraraTecActions(this@BraraTecFragment)
                    },
                    sheetClickListener = remember(viewModel) {
                        BraraTecSheetActions(this@BraraTecFragment)
                    }
                )
            }
        }
    }
}
