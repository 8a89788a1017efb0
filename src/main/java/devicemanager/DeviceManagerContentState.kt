package devicemanager

import app.device.selection.SelectedDevices
import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.entity.QuantityDeviceState

/**
 * State representing the content part.
 */
sealed interface DeviceManagerContentState {

    /**
     * Every content state carries the device identity, so headers can be rendered from any state.
     */
    val serialNumber: String?

    /**
     * friendly name of the device.
     */
    val deviceName: String?

    val deviceImage: ImageIdentifier?

    /**
     * Interface for all screen states which should show a fullscreen loader if fullscreen loading is needed.
     */
    sealed interface FullscreenLoadable : DeviceManagerContentState {

        // When true, the screen shows a fullscreen loader on top of this state's content.
        val isFullscreenLoading: Boolean
    }

    /**
     * Only DevicesLoading implements this marker interface.
     */
    sealed interface DeviceListContentState : DeviceManagerContentState

    /**
     * loading state while the devices are loading.
     */
    data class DevicesLoading(
        override val serialNumber: String?,
        override val deviceName: String?,
        override val deviceImage: ImageIdentifier?,
    ) : DeviceListContentState

    /**
     * error loading the devices.
     */
    data class DeviceSearchFailed(
        override val serialNumber: String?,
        override val deviceName: String?,
        override val deviceImage: ImageIdentifier?,
        override val isFullscreenLoading: Boolean,
    ) : DeviceManagerContentState, FullscreenLoadable

    /**
     * list of devices to show.
     */
    sealed class QuantityDevicesState(
        open override val serialNumber: String?,
        open override val deviceName: String?,
        open val quantityDeviceState: QuantityDeviceState,
        open val selectedDevices: SelectedDevices,
    ) : DeviceManagerContentState

    /**
     * state if there are no devices available.
     */
    data class DevicesEmpty(
        override val serialNumber: String?,
        override val deviceName: String?,
        override val deviceImage: ImageIdentifier?,
        override val isFullscreenLoading: Boolean,
    ) : DeviceManagerContentState, FullscreenLoadable

    /**
     * state when there are no devices available after all devices were removed.
     */
    data class AllDevicesRemoved(
        override val serialNumber: String?,
        override val deviceName: String?,
        override val deviceImage: ImageIdentifier?,
        override val isFullscreenLoading: Boolean,
    ) : FullscreenLoadable

    /**
     * The only concrete list state; its fields are passed to QuantityDevicesState and also
     * overridden here, so the data class copy and equality cover them.
     */
    data class DevicesShown(
        override val serialNumber: String?,
        override val deviceName: String?,
        override val deviceImage: ImageIdentifier?,
        override val isFullscreenLoading: Boolean,
        override val quantityDeviceState: QuantityDeviceState,
        override val selectedDevices: SelectedDevices,
    ) : FullscreenLoadable, QuantityDevicesState(
        serialNumber,
        deviceName,
        quantityDeviceState,
        selectedDevices,
    )
}
