/*
 * Adapts a PowerFactorConstantModeView to a String callback whose every call forwards the text to
 * showTitle.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import app.ui.power.PowerFactorConstantModeView

internal class DataContentShowTitle(private val view: PowerFactorConstantModeView) : (String) -> Unit {
    override fun invoke(title: String) = view.showTitle(title)
}
