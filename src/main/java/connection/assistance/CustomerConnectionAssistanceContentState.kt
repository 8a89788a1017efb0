package connection.assistance

import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode

/**
 * Pairs the commissioning mode with a loading flag for the screen content.
 */
data class CustomerConnectionAssistanceContentState(
    val commissioningMode: UniverseCommissioningMode,
    val isOpeningChargePointSettings: Boolean
) {
    // The names the screen reads (the view model builds the state under the names above).
    val mode: UniverseCommissioningMode get() = commissioningMode
    val universeCommissioningMode: UniverseCommissioningMode get() = commissioningMode
    val isLoading: Boolean get() = isOpeningChargePointSettings
}
