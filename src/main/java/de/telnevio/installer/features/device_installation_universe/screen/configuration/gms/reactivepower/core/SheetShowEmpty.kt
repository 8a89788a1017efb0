/*
 * Wraps a ReactivePowerModeView as a no-argument callback that forwards every call to showEmpty.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import app.ui.power.ReactivePowerModeView

internal class SheetShowEmpty(private val view: ReactivePowerModeView) : () -> Unit {
    override fun invoke() = view.showEmpty()
}
