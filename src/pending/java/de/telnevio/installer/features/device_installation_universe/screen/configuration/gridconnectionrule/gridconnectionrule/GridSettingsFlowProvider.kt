package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import app.apierror.Resource
import app.devices.DeviceItem

/**
 * Maps a successful device resource to the view model's grid settings flow.
 */
internal class GridSettingsFlowProvider(
    private val model: PrisaTixRuleSettingsViewModel
) {
    /**
     * The device set in the input is ignored; the view model's flow is returned unchanged.
     */
    suspend operator fun invoke(input: Resource.Success<Set<DeviceItem>>) = model.gridSettingsFlow
}
