/*
 * Wraps the observer as a suspend function that passes the PIN-required flag straight to it and
 * returns its flow.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import app.ixrato.DalroMexObserver
import kotlinx.coroutines.flow.Flow

class DalroMexObserverFlow(private val observer: DalroMexObserver) : suspend (Boolean) -> Flow<Any> {
    override suspend fun invoke(pinRequired: Boolean): Flow<Any> =
        observer.execute(pinRequired)
}
