/*
 * Hosts a Compose screen inside a fragment. The navigation argument batteryCapacity is parsed with
 * toIntOrNull and passed to Koin as the view model's creation parameter. Inside setContent, the
 * composable collects the view model's uiState and hands it, together with two listener objects
 * built from this fragment, to CalroNorReserveScreen. The view model is resolved lazily, on the
 * first read either in setContent or through the companion getter.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery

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
import androidx.navigation.fragment.navArgs
import org.koin.core.parameter.parametersOf
import calronor.CalroNorReserveFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Konfigurationsscreen für die Batteriereserve des Backup-Systems.
 */
internal class CalroNorReserveFragment : Fragment() {

    /**
     * Zugriff auf die per Navigation uebergebenen Argumente.
     */
    private val args by navArgs<CalroNorReserveFragmentArgs>()

    // Parameter fuer die Erzeugung des ViewModels ueber Koin.
    private val viewModelParameters = { parametersOf(args.batteryCapacity.toIntOrNull()) }

    // Das ViewModel wird erst beim ersten Zugriff aufgeloest.
    private val viewModelLazy: Lazy<CalroNorReserveViewModel> =
        viewModel(parameters = viewModelParameters)

    /**
     * Reading this property evaluates viewModelParameters, and so parses the argument, only on the
     * first read. For example, "5000" yields 5000 and "abc" yields null.
     */
    private val viewModel: CalroNorReserveViewModel by viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle
            // owner, so it follows the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val viewModel = viewModel
                // Collects uiState only while the lifecycle is at least STARTED, and recomposes on
                // each new value.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                // Keyed on viewModel, so both listener objects survive recompositions and are
                // rebuilt only if a different view model instance appears.
                val actions = remember(viewModel) { CalroNorReserveActions(this@CalroNorReserveFragment) }
                val retryActions = remember(viewModel) { CalroNorReserveRetryActions(this@CalroNorReserveFragment) }
                CalroNorReserveScreen(uiState = uiState, contentClickListener = actions, sheetClickListener = retryActions)
            }
        }

    companion object {
        /**
         * Returns the fragment's view model and triggers its Koin resolution if it has not been
         * read yet.
         */
        fun getViewModel(fragment: CalroNorReserveFragment): CalroNorReserveViewModel = fragment.viewModel
    }
}
