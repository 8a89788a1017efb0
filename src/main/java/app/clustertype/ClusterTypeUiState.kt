/*
 * Holds the cluster-type screen's content state together with the state of its bottom sheet as one
 * value.
 */
package app.clustertype

import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

data class ClusterTypeUiState(
    val contentState: ClusterTypeState,
    val sheetState: SheetState.SheetStateBase
)
