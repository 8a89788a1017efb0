/*
 * Observes the devices for the GridSettings feature and forwards each Resource of devices to the
 * collector, paired with the hasData flag given to transform. The flag stays fixed for the whole
 * collection.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import app.devices.DeviceItem
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceFeatureFlatMap(
    private val observeDevicesUseCase: ObserveDevicesForSupportedFeatureUseCase,
) {
    suspend fun transform(
        collector: FlowCollector<Pair<Resource<Set<DeviceItem>>, Boolean>>,
        hasData: Boolean,
    ) {
        // Example: a Success holding {a}, with hasData true, reaches the collector as that Success
        // paired with true. A later call with a different flag starts a separate observation.
        observeDevicesUseCase
            .execute(FeatureType.GridSettings)
            .collect(
                GridSettingsPairCollector(
                    upstream = collector,
                    isEnabled = hasData,
                )
            )
    }
}
