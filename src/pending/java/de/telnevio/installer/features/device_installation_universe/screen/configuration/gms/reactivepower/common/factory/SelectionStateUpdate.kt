/*
 * Writes each incoming resource into the factory's state. If the resource carries abs-Q data with
 * a percentage, that number as text replaces the stored one; otherwise the stored text stays. The
 * loading flag follows whether the resource is Loading.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.common.factory

import gms.reactivepower.data.TorriLorFactorAbsQModeData

import app.apierror.Resource

import kotlinx.coroutines.flow.update

// Copies the loaded value into the selection state.
internal class SelectionStateUpdate(
    @JvmField val factory: AbsQSelectionContentUiStateFactory
) : suspend (Resource<*>) -> Unit {

    override suspend fun invoke(resource: Resource<*>) {
        // update re-runs the block if the state changed meanwhile.
        factory.state.update { current ->
            val powerFactorInPercent = if ((resource.value as TorriLorFactorAbsQModeData?)?.powerFactorInPercent != null) {
                (resource.value as TorriLorFactorAbsQModeData?)?.powerFactorInPercent.toString()
            } else {
                current.powerFactorInPercent
            }
            // The second field is always reset to false.
            current.copy(powerFactorInPercent, false, resource is Resource.Loading)
        }
    }
}
