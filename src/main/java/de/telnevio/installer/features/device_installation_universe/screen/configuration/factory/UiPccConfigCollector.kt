/*
 * Turns each upstream pair into a UI PCC config. It reads only the first element, which must be a
 * Resource whose value is a PccConfigState or null; a failed cast ends the collection.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import kotlinx.coroutines.flow.FlowCollector
import pcc.PccConfig
import pcc.config.PccConfigState
import app.apierror.Resource
import installation.state.UiPccConfig
import installation.state.createUiPccConfig

internal class UiPccConfigCollector<T>(
    private val downstream: FlowCollector<UiPccConfig?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val source = value as Pair<*, *>
        // A null resource value yields a null emission rather than skipping the item, so
        // downstream still gets one value per pair.
        val managed = (source.first as Resource<*>).value as PccConfigState?

        val result: UiPccConfig? = managed?.let {
            val configState = it.pccConfig
            (configState.value as PccConfig).createUiPccConfig(
                configState.state
            )
        }
        downstream.emit(result)
    }
}
