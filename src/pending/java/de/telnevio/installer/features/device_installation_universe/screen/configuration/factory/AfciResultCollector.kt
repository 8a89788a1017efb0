/*
 * Wraps each AFCI configuration resource in AfciData marked as supported, passing Loading, Error,
 * Empty and Success through as they are so FactoryStateLambda can decide visibility.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import kotlinx.coroutines.flow.FlowCollector

internal class AfciResultCollector(
    private val delegate: FlowCollector<SafetySettingsItemFactory.AfciData>,
) : FlowCollector<Resource<AfciConfiguration>> {
    override suspend fun emit(value: Resource<AfciConfiguration>) {
        delegate.emit(SafetySettingsItemFactory.AfciData(afciResult = value, isFeatureSupported = true))
    }
}
