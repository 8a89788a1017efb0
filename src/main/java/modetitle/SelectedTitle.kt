package modetitle

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode
import de.telnevio.installer.R

/**
 * The shown mode's title (the reactive power meta screen's mode card): its name, the unnamed
 * text for a mode without one, the no-mode text without a mode.
 */
@Composable
fun EnrichedReactivePowerMode?.selectedTitle(): String =
    this?.let { it.name ?: stringResource(R.string.reactive_power_meta_mode_unnamed) }
        ?: stringResource(R.string.reactive_power_meta_mode_none)
