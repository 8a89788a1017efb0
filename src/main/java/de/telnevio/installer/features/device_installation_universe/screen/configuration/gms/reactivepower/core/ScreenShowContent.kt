/*
 * Adapts a PowerFactorConstantModeView to a no-argument callback that calls showContent on every
 * invocation.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import app.ui.power.PowerFactorConstantModeView

internal class ScreenShowContent(private val view: PowerFactorConstantModeView) : () -> Unit {
    override fun invoke() = view.showContent()
}
