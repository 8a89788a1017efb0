/*
 * Receives Resource<Unit> states and re-emits each one downstream as the same subtype, with the
 * selected-devices set attached as its data, so the state sequence itself is unchanged.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.apierror.Resource
import app.devices.DeviceItem
import kotlinx.coroutines.flow.FlowCollector

class GridSettingPhaseSettingsViewModelSetVerifyConfirmSubmittableInlinedMap2(
    @JvmField val collector: FlowCollector<Resource<Set<DeviceItem>>>,
    @JvmField val selectedDevices: Set<DeviceItem>
) : FlowCollector<Resource<Unit>> {
    // Keeps the resource state but replaces its data with the selected devices.
    override suspend fun emit(value: Resource<Unit>) {
        val temp: Resource<Set<DeviceItem>>
        if (value is Resource.Success) {
            temp = Resource.Success(selectedDevices)
        } else if (value is Resource.Loading) {
            temp = Resource.Loading(selectedDevices)
        } else if (value is Resource.Empty) {
            temp = Resource.Empty(selectedDevices)
        } else if (value is Resource.Error) {
            // Error keeps its reason and throwable, so downstream error handling still sees the
            // original failure; for example Error(reason, t) becomes Error(reason, t,
            // selectedDevices).
            temp = Resource.Error(value.reason, value.throwable, selectedDevices)
        } else {
            // A Resource outside these four subtypes ends the collection with this exception.
            throw NoWhenBranchMatchedException()
        }
        collector.emit(temp);
    }
}
