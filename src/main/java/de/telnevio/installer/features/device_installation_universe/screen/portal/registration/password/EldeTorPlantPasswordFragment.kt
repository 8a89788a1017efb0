/*
 * Hosts the plant password Compose screen inside a fragment. The view model's uiState flows into
 * EldeTorPlantPasswordScreen. Two listener objects, each built from the fragment itself, handle
 * content clicks and sheet clicks. The view model comes from Koin, and the composition is tied to
 * the lifecycle of the fragment's view.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password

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

/**
 * Screen for configuring the plant password.
 */
class EldeTorPlantPasswordFragment : Fragment() {

    /**
     * Resolved lazily by Koin on first access and scoped to this fragment, so it outlives a
     * recreated view.
     */
    val viewModel: EldeTorPlantPasswordViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // does not outlive the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Collects only while the lifecycle is at least STARTED.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // Built once per viewModel key and kept across recompositions, so the screen gets
                // the same listener instance each time.
                val onClick by remember(viewModel) {
                    mutableStateOf(
                        PlantPasswordClickListener(fragment = this@EldeTorPlantPasswordFragment)
                    )
                }
                val actions by remember(viewModel) {
                    mutableStateOf(
                        EldeTorPlantPasswordActions(this@EldeTorPlantPasswordFragment)
                    )
                }

                EldeTorPlantPasswordScreen(
                    uiState = uiState,
                    contentClickListener = onClick,
                    sheetClickListener = actions,
                )
            }
        }
        return view
    }
}
