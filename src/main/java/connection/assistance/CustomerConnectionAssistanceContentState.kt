package connection.assistance

import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode

/**
 * Pairs the commissioning mode with a loading flag for the screen content.
 */
data class CustomerConnectionAssistanceContentState(
    val universeCommissioningMode: UniverseCommissioningMode,
    val isLoading: Boolean
)
