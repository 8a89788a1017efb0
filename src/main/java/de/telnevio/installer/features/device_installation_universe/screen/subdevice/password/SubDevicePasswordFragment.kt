/*
 * Hosts the sub device password screen in a fragment by returning a ComposeView that takes the
 * Koin view model, collects its ui state with lifecycle awareness and passes it, with action and
 * sheet callback objects, to SubDevicePasswordScreen. One Lazy holds the view model and is exposed
 * both to Kotlin through getViewModel and to Java through the viewModel field, so both share one
 * instance.
 */
package de.telnevio.installer.features.device_installation_universe.screen.subdevice.password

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

class SubDevicePasswordFragment : Fragment() {

    companion object {

        internal fun SubDevicePasswordFragment.getViewModel() =
            viewModelLazy.value
    }

    private val viewModelLazy: Lazy<SubDevicePasswordViewModel> =
        viewModel<SubDevicePasswordViewModel>()

    // the same view model for the Java sheet callbacks
    @JvmField val viewModel: Lazy<SubDevicePasswordViewModel> = viewModelLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, which follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                val viewModel = getViewModel()
                // collectAsStateWithLifecycle pauses collection while the lifecycle is below
                // STARTED.
                val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

                // Keyed on the view model, so the callback objects are rebuilt only when a
                // different view model instance appears, not on every recomposition.
                val actions by remember(viewModel) {
                    mutableStateOf(SubDevicePasswordActions(this@SubDevicePasswordFragment))
                }

                val bottomSheetCallbacks by remember(viewModel) {
                    mutableStateOf(SubDevicePasswordSheetCallbacks(this@SubDevicePasswordFragment))
                }

                SubDevicePasswordScreen(
                    uiState,
                    actions,
                    bottomSheetCallbacks,
                )
            }
        }
}
