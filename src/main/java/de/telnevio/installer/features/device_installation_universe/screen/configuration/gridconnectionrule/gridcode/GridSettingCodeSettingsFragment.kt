/*
 * Hosts the grid setting code settings screen, written in Compose, inside a fragment. The view
 * model comes from Koin and supplies UI state. The composition collects that state in a
 * lifecycle-aware way and passes it to `GridSettingCodeSettingsScreen`, together with two click
 * listeners built around this fragment. The navigation arguments are parsed lazily through
 * `navArgs`.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.gridcode.sheet.GridSettingCodeSettingsFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel

class GridSettingCodeSettingsFragment : Fragment() {

    internal val viewModel by viewModel<GridSettingCodeSettingsViewModel>()

    internal val safeArgs by navArgs<GridSettingCodeSettingsFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment view's lifecycle is destroyed, not when
        // the view merely detaches from its window.
        setViewCompositionStrategy(
            strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        setContent {
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            // `remember` keyed on `viewModel` keeps the same listener across recompositions. A new
            // listener is built only if the view model instance changes.
            val sheetClickListener: GridSettingCodeSheetClickListener = remember(viewModel) {
                GridSettingCodeSheetClickListener(this@GridSettingCodeSettingsFragment)
            }
            val settingsClickListener = remember(viewModel) {
                GridSettingCodeClickListener(this@GridSettingCodeSettingsFragment)
            }
            GridSettingCodeSettingsScreen(
                uiState = uiState.value,
                sheetClickListener = sheetClickListener,
                settingsClickListener = settingsClickListener,
            )
        }
    }
}
