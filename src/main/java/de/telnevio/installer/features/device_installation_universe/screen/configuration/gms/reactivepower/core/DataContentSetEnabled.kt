/*
 * Adapts a PowerFactorConstantModeView to a Boolean callback that forwards each value unchanged to
 * its setEnabled method.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import app.ui.power.PowerFactorConstantModeView

internal class DataContentSetEnabled(private val view: PowerFactorConstantModeView) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = view.setEnabled(enabled)
}
