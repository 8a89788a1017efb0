/*
 * Chooses the flow for a successful supported-features result: device updates if the current
 * device has the Devices feature, otherwise one value mapped from the resource.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import app.apierror.Resource
import app.apierror.mapToUnit
import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import app.device.hasFeature
import domain.features.SupportedFeatures
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class ShortcutFeatureCheck(
    private val viewModel: DebugConnectionAssistanceViewModel,
    private val resource: Resource<SupportedFeatures>
) {

    suspend operator fun invoke(supportedFeaturesResource: Resource.Success<SupportedFeatures>): Flow<Any?> {
        // The shortcut needs the Devices feature on the current device.
        return if (supportedFeaturesResource.value?.hasFeature(
                featureType = FeatureType.Devices,
                device = ComponentId.CurrentDevice
            ) == true
        ) {
            viewModel.devicesFlow(viewModel.debugConfigStore.observeDevices())
        } else {
            // This maps the constructor's resource, which ShortcutFlowBlock sets to the same
            // object as the argument.
            flowOf(resource.mapToUnit())
        }
    }
}
