package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import app.apierror.Resource
import app.devices.DeviceItem

/**
 * Suspend action that resets the device store when the input resource is a Success.
 */
internal class ResetStorageOnSuccessAction(
    private val model: PrisaTixRuleSettingsViewModel
) {
    /**
     * Only a Success resets the store; Loading, Empty and Error leave it as it is.
     */
    suspend operator fun invoke(state: Resource<Set<DeviceItem>>) {
        if (state is Resource.Success<*>) {
            model.deviceStore.run()
        }
    }
}
