/*
 * A no-argument callback that validates the cluster type held in the captured UI state. It
 * resolves a selection result through the view model's companion, always publishes that result to
 * the view model's feature state, and submits only when the result is Valid; a no-selection error
 * is published but nothing is submitted.
 */
package app.clustertype

import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeScreenCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeSelectionResult
import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeViewModel

import kotlinx.coroutines.flow.update

class SelectClusterTypeAction(
    val holder: ClusterTypeScreenCallbacks,
    val uiState: ClusterTypeUiState
) : () -> Unit {

    override fun invoke() {
        val contentUiState = uiState.contentState
        val vm = holder.fragment.viewModel
        val selectionResult = ClusterTypeViewModel.resolveFeatureState(contentUiState.clusterType)
        vm.featureState.update { selectionResult }
        when (selectionResult) {
            is ClusterTypeSelectionResult.NoClusterTypeSelectedError -> Unit
            is ClusterTypeSelectionResult.Valid -> {
                vm.submittable.submit()
            }
        }
    }
}
