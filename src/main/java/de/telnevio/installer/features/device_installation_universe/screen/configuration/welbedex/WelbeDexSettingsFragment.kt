/*
 * Hosts the settings screen in a fragment that returns a ComposeView. The fragment gets its view
 * model from Koin, passing args._isEnergyMeterAvailable as the parameter. It then hands the
 * collected UI state and two action holders, built from this fragment, to WelbeDexSettingsScreen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex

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
import app.welbedex.WelbeDexSettingsFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class WelbeDexSettingsFragment : Fragment() {

    private val args by navArgs<WelbeDexSettingsFragmentArgs>()

    val viewModel: WelbeDexSettingsViewModel by viewModel { parametersOf(args._isEnergyMeterAvailable) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the destruction of the view tree's lifecycle rather
        // than to detaching the view from its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Collection pauses while the lifecycle is below STARTED and resumes afterwards, and
            // the last collected value is kept in between.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Because this is keyed on viewModel, the same actions instance survives
            // recompositions. It is rebuilt only if a different view model instance appears.
            val composeStyle =
                remember(viewModel) {
                    mutableStateOf(
                        WelbeDexSettingsActions(this@WelbeDexSettingsFragment)
                    )
                }
            val composeRetryStyle = remember(viewModel) {
                mutableStateOf(WelbeDexRetryActions(this@WelbeDexSettingsFragment))
            }
            WelbeDexSettingsScreen(uiState, composeStyle.value, composeRetryStyle.value)
        }
    }
}
