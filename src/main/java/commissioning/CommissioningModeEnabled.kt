package commissioning

import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode

/**
 * Whether the mode's flow may be left without asking: every mode but the full commissioning (the
 * first declared, as app.support.CommissioningUtils.isEnabled counts them). Used by
 * the connection web UI's close and the connection overview's back.
 */
fun UniverseCommissioningMode.isModeEnabled(): Boolean = this != UniverseCommissioningMode.Commissioning
