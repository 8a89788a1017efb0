/*
 * Hosts the Wi-Fi password screen in a fragment as a Compose view. Navigation arguments supply the
 * SSID and security-mode names that build the view model. The composition reads the view model's
 * uiState and passes it, with two action objects built around this fragment, to
 * WifiSettingsPasswordScreen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password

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
import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiSecurityMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import wifi.password.ui.WifiSettingsPasswordFragmentArgs

class WifiSettingsPasswordFragment : Fragment() {

    private val navArgs by navArgs<WifiSettingsPasswordFragmentArgs>()

    /**
     * The parameter lambda runs only when this lazy is first resolved, so navArgs are read at that
     * moment. Each raw security-mode string is turned into a WifiSecurityMode by valueOf.
     */
    @JvmField internal val viewModelLazy: Lazy<WifiSettingsPasswordViewModel> = viewModel { parametersOf(navArgs.ssid, navArgs.rawSecurityModes.map(WifiSecurityMode::valueOf)) }
    internal val viewModel: WifiSettingsPasswordViewModel by viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the destruction of the fragment's view lifecycle,
        // not to the view leaving the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Keyed on viewModel, so recompositions reuse one instance, and it is rebuilt only
            // when the view model instance changes. The same applies to sheetActions below.
            val actions by remember(viewModel) {
                mutableStateOf(WifiSettingsPasswordActions(this@WifiSettingsPasswordFragment))
            }
            val sheetActions by remember(viewModel) {
                mutableStateOf(WifiSettingsPasswordActions2(this@WifiSettingsPasswordFragment))
            }

            WifiSettingsPasswordScreen(uiState, actions, sheetActions)
        }
    }
}
