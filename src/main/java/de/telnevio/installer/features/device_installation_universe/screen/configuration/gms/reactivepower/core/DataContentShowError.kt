/*
 * Adapts a PowerFactorConstantModeView to a String callback that passes each string straight to
 * its showError method.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import app.ui.power.PowerFactorConstantModeView

internal class DataContentShowError(private val view: PowerFactorConstantModeView) : (String) -> Unit {
    override fun invoke(error: String) = view.showError(error)
}
