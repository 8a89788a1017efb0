/*
 * Like ScreenShowContent, this is a no-argument callback that calls the view's showContent on
 * every invocation.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import app.ui.power.PowerFactorConstantModeView

internal class ScreenShowContentAgain(private val view: PowerFactorConstantModeView) : () -> Unit {
    override fun invoke() = view.showContent()
}
