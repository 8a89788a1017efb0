package labels

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode
import de.telnevio.installer.R

/** The label of a reactive power mode (the core settings' mode card): its name, else the mode, "None" without a mode. */
object ActivePowerMethodContent {
    @Composable
    fun label(mode: EnrichedReactivePowerMode?): String =
        mode?.let { it.name ?: it.mode.toString() } ?: stringResource(R.string.active_power_setting_method_button_disabled)
}
