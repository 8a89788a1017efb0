/*
 * Hosts the policy screen in a ComposeView inside a fragment. Koin builds the view model from
 * arguments supplied by PolicyArgsProvider. The view model's UI state is collected with lifecycle
 * awareness and handed to the screen as a State, together with a navigation callback bound to this
 * fragment.
 */
package de.telnevio.installer.features.setting.view.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.policy.view.PolicyArgsProvider
import app.ui.theme.AppTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class PolicyFragment : Fragment() {
    /**
     * Koin takes the constructor parameters from a provider built around this fragment.
     */
    private val viewModel: PolicyViewModel by viewModel(parameters = PolicyArgsProvider(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {

            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state = viewModel.uiState.collectAsStateWithLifecycle()
                // Keyed on the view model, so the callback object is created once and kept across
                // recompositions rather than rebuilt on each one.
                val navCallback = remember(viewModel) {
                    derivedStateOf(structuralEqualityPolicy()) {
                        FragmentNavCallback(this@PolicyFragment)
                    }
                }
                AppTheme {
                    PolicyScreen(state, navCallback)
                }
            }
        }
    }
}
