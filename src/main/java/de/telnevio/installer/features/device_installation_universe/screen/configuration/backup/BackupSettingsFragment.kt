/*
 * Shows the backup settings screen by returning a ComposeView from onCreateView. The view model is
 * created through Koin with the navigation arguments' talviDorNavArgs as its parameter. Its
 * uiState is collected with lifecycle awareness and passed to BackupSettingsScreen. Content and
 * sheet actions both go through listener objects that call back into this fragment's view model.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup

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
import configuration.backup.lambdas.BackupSettingsFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment that shows the backup settings screen.
 */
public class BackupSettingsFragment : Fragment() {

    private val navArgs: BackupSettingsFragmentArgs by navArgs()

    /**
     * Koin resolves the view model lazily, so navArgs is read on first access, after the
     * fragment's arguments exist.
     */
    @JvmField internal val viewModelLazy: Lazy<BackupSettingsViewModel> = viewModel(parameters = { parametersOf(navArgs.talviDorNavArgs) })
    /**
     * Delegates to the same Lazy, so both properties share one instance.
     */
    internal val viewModel: BackupSettingsViewModel by viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than to window
        // detachment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Keying remember on viewModel keeps both listener instances stable across
            // recompositions.
            BackupSettingsScreen(
                state = viewModel.uiState.collectAsStateWithLifecycle().value,
                contentClickListener = remember(viewModel) { BackupSettingsListener(fragment = this@BackupSettingsFragment) },
                sheetClickListener = remember(viewModel) { BackupSettingsCallbacks(this@BackupSettingsFragment) },
            )
        }
    }

}
