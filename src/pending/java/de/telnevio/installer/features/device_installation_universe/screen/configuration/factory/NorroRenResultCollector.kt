/*
 * Wraps each rapid shutdown configuration resource, whatever its state, in NorroRenData marked as
 * supported; only the unsupported path in NorroRenFlatMapLatest sets the flag to false.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration
import kotlinx.coroutines.flow.FlowCollector

internal class NorroRenResultCollector(
    private val delegate: FlowCollector<SafetySettingsItemFactory.NorroRenData>,
) : FlowCollector<Resource<NorroRenConfiguration>> {
    override suspend fun emit(value: Resource<NorroRenConfiguration>) {
        delegate.emit(SafetySettingsItemFactory.NorroRenData(norroRenResult = value, isFeatureSupported = true))
    }
}
