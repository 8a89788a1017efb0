/*
 * Function object that forwards a tapped device to the overview callbacks' onDeviceSelected.
 */
package app.devicemanager.overview

/**
 * TreeViewItem click handler for device item clicks.
 */
class TreeItemClickHandler(
    private val viewModel: de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.OverviewFragmentCallbacks,
) : Function1<app.devices.EnrichedDigitalTwinDevice, Unit> {
    override fun invoke(digitalTwinDevice: app.devices.EnrichedDigitalTwinDevice) {
        // Every click is passed on, including repeated clicks on the same device.
        viewModel.onDeviceSelected(digitalTwinDevice)
    }
}
