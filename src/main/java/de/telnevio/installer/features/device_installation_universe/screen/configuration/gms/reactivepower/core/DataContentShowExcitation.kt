/*
 * Wraps a PowerFactorConstantModeView as a function of one excitation value, so code that holds
 * only a function type can drive showExcitation; each value goes to the view unchanged.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation
import app.ui.power.PowerFactorConstantModeView

internal class DataContentShowExcitation(
    private val view: PowerFactorConstantModeView,
) : (TorriLorFactorConstantModeExcitation) -> Unit {
    override fun invoke(excitation: TorriLorFactorConstantModeExcitation) = view.showExcitation(excitation)
}
