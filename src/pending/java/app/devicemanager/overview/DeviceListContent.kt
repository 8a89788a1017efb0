/*
 * Fills a lazy list with one item per device from the shared device list state. Each item's
 * composable is built from the same snapshot of that list, together with the single device passed
 * in.
 */
package app.devicemanager.overview

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * LazyListScope lambda for device list items.
 */
class DeviceListContent(
    private val devicesState: androidx.compose.runtime.MutableState<List<app.devices.EnrichedDigitalTwinDevice>>,
    private val device: app.devices.EnrichedDigitalTwinDevice,
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        // Reads the state once, so count, contentType and item content all see the same list even
        // if the state changes during this call.
        val devices = devicesState.value
        // With key = null, items are keyed by their position. For example, five devices give
        // indexes 0 to 4.
        scope.items(
            count = devices.size,
            key = null,
            contentType = de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.DeviceListKeyItems(
                de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.DeviceListDefaultKey,
                devices,
            ),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.DeviceListItemContent(devices, device),
            ),
        )
    }
}
