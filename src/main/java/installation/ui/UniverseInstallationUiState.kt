package installation.ui

import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.CombinedUniverseSheetState

/**
 * Immutable snapshot the installation screen renders. Because it is a data class, equality decides
 * when the screen rebuilds its remembered fragment factory.
 */
data class UniverseInstallationUiState(
    val combinedSheetState: CombinedUniverseSheetState,
    val loading: Boolean,
    val commissioningMode: UniverseCommissioningMode,
)
