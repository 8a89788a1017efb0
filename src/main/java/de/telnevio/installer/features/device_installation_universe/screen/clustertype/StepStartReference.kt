/*
 * Adapts a StepListener to a no-argument function that calls onStart when invoked.
 */
package de.telnevio.installer.features.device_installation_universe.screen.clustertype

import app.clustering.StepListener

internal class StepStartReference(
    private val receiver: StepListener
) : Function0<Unit> {
    override fun invoke() {
        receiver.onStart()
    }
}
