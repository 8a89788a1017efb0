/*
 * Adapts a ReactivePowerModeView to a callback that takes an EnrichedReactivePowerMode.Core and
 * passes it unchanged to showMode on every call.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode
import app.ui.power.ReactivePowerModeView

internal class SheetShowMode(private val view: ReactivePowerModeView) : (EnrichedReactivePowerMode.Core) -> Unit {
    override fun invoke(core: EnrichedReactivePowerMode.Core) = view.showMode(core)
}
