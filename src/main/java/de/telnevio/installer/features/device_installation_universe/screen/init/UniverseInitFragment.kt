/*
 * Shows no layout of its own: collecting the view model's state while the view is at least started
 * runs the navigation to the screen picked for the commissioning mode from the navigation
 * arguments.
 */
package de.telnevio.installer.features.device_installation_universe.screen.init

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import universe.UniverseInitArgs

class UniverseInitFragment : Fragment() {

    val args: UniverseInitArgs by navArgs()

    // The commissioning mode from the navigation arguments is handed to the view model.
    private val viewModel: UniverseInitViewModel by viewModel { parametersOf(args.commissioningMode) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // An empty plain view stands in for a layout, since nothing is drawn here.
        return View(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // With WhileSubscribed, the upstream and its navigation call run only while this
            // collector is active.
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                }
        }
    }
}
