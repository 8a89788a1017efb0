/*
 * Routes screen events to the fragment's view model: start navigates back, stop expands the bottom
 * sheet, and a new cluster type updates both the selection and its feature state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.clustertype

import app.clustering.ClusterTypeListener
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.update

class ClusterTypeScreenCallbacks(val fragment: ClusterTypeFragment) : ClusterTypeListener {
    override fun onStart() {
        fragment.viewModel.navigator.navigateBack()
    }

    override fun onStop() {
        fragment.viewModel.bottomSheet.updateSheetState(SheetState.SheetStateKind.Expanded)
    }

    override fun onClusterTypeChanged(clusterType: ClusterType) {
        fragment.viewModel.also {
            // Both values come from the same clusterType, so selection and feature state stay in
            // step.
            it.clusterTypeState.update { clusterType }
            it.featureState.update { ClusterTypeViewModel.resolveFeatureState(clusterType) }
        }
    }
}
