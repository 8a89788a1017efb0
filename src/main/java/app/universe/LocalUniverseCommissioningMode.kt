package app.universe

import androidx.compose.runtime.staticCompositionLocalOf
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode

/**
 * The commissioning mode the installation flow runs in, provided by the installation screen to
 * everything drawn inside it (sheets pick texts and actions by it).
 */
val LocalUniverseCommissioningMode = staticCompositionLocalOf<UniverseCommissioningMode> {
    error("no commissioning mode provided: draw inside the installation screen")
}
